/*
 * Natural logarithm through Math.log; zero gives negative infinity and negative inputs give NaN.
 */
package expression;

public class lnFunc extends oneArgFunction
{
	public lnFunc(){ super(); }

	public double apply(double left)
	{
		return Math.log(left);
	}

	public String toString()
	{
		return "LN";
	}
};
