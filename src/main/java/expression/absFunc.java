/*
 * Single-argument absolute value operator whose apply returns Math.abs, printed as ABS.
 */
package expression;

public class absFunc extends oneArgFunction
{
	public absFunc(){ super(); }

	public double apply(double left)
	{
		return Math.abs(left);
	}

	public String toString()
	{
		return "ABS";
	}
};
