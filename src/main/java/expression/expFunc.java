/*
 * Natural exponential, e raised to the input, through Math.exp, printed as EXP.
 */
package expression;

public class expFunc extends oneArgFunction
{
	public expFunc(){ super(); }

	public double apply(double left)
	{
		return Math.exp(left);
	}

	public String toString()
	{
		return "EXP";
	}
};
