/*
 * Arc tangent through Math.atan, returning radians between -PI/2 and PI/2, printed as ATAN.
 */
package expression;

public class atanFunc extends oneArgFunction
{
	public atanFunc(){ super(); }

	public double apply(double left)
	{
		return Math.atan(left);
	}

	public String toString()
	{
		return "ATAN";
	}
};
