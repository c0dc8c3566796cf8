/*
 * Arc cosine through Math.acos, in radians; inputs outside the range -1 to 1 give NaN.
 */
package expression;

public class acosFunc extends oneArgFunction
{
	public acosFunc(){ super(); }

	public double apply(double left)
	{
		return Math.acos(left);
	}

	public String toString()
	{
		return "ACOS";
	}
};
