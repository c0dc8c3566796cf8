/*
 * Square root through Math.sqrt; negative inputs give NaN, printed as SQRT.
 */
package expression;

public class sqrtFunc extends oneArgFunction
{
	public sqrtFunc(){ super(); }

	public double apply(double left)
	{
		return Math.sqrt(left);
	}

	public String toString()
	{
		return "SQRT";
	}
};
