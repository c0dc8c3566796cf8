/*
 * Sine of an angle in radians through Math.sin, printed as SIN.
 */
package expression;

public class sinFunc extends oneArgFunction
{
	public sinFunc(){ super(); }


	public double apply(double left)
	{
		return Math.sin(left);
	}

	public String toString()
	{
		return "SIN";
	}
};
