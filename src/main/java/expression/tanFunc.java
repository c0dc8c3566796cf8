/*
 * Tangent of an angle in radians through Math.tan, printed as TAN.
 */
package expression;

public class tanFunc extends oneArgFunction
{
	public tanFunc(){ super(); }


	public double apply(double left)
	{
		return Math.tan(left);
	}

	public String toString()
	{
		return "TAN";
	}
};
