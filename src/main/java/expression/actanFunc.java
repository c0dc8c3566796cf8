/*
 * Arc cotangent computed as atan of 1/x; an input of 0.0 gives 1/0 = infinity, so the result is
 * PI/2.
 */
package expression;

public class actanFunc extends oneArgFunction
{
	public actanFunc(){ super(); }

	public double apply(double left)
	{
		return Math.atan(1.0/left);
	}

	public String toString()
	{
		return "ACTAN";
	}
};
