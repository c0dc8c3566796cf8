/*
 * Division operator: dividing by zero gives infinity or NaN, not an exception.
 */
package expression;

public class divFunc extends twoArgFunction
{
	public divFunc(){ super(); }


	public double apply(double left,double right)
	{
		return left/right;
	}

	public String toString()
	{
		return "/";
	}
};
