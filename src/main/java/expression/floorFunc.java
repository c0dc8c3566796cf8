/*
 * Rounds down through Math.floor, so -1.5 gives -2 and 1.8 gives 1, printed as FLOOR.
 */
package expression;

public class floorFunc extends oneArgFunction
{
	public floorFunc(){ super(); }

	public double apply(double left)
	{
		return Math.floor(left);
	}

	public String toString()
	{
		return "FLOOR";
	}
};
