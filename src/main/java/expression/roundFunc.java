/*
 * Rounds to the nearest whole number through Math.round, so halves go up and -2.5 gives -2.
 */
package expression;

public class roundFunc extends oneArgFunction
{
	public roundFunc(){ super(); }

	public double apply(double left)
	{
		return Math.round(left);
	}

	public String toString()
	{
		return "ROUND";
	}
};
