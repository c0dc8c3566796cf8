/*
 * Cosine of an angle in radians through Math.cos, printed as COS.
 */
package expression;

public class cosFunc extends oneArgFunction
{
	public cosFunc(){ super(); }

	public double apply(double left)
	{
		return Math.cos(left);
	}

	public String toString()
	{
		return "COS";
	}
};
