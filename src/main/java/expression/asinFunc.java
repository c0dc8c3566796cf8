/*
 * Arc sine through Math.asin, in radians; inputs outside the range -1 to 1 give NaN.
 */
package expression;

public class asinFunc extends oneArgFunction
{
	public asinFunc(){ super(); }

	public double apply(double left)
	{
		return Math.asin(left);
	}

	public String toString()
	{
		return "ASIN";
	}
};
