/*
 * Rounds up through Math.ceil, so -1.5 gives -1 and 1.2 gives 2, printed as CEIL.
 */
package expression;

public class ceilFunc extends oneArgFunction
{
	public ceilFunc(){ super(); }

	public double apply(double left)
	{
		return Math.ceil(left);
	}

	public String toString()
	{
		return "CEIL";
	}
};
