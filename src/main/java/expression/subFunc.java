/*
 * Subtraction operator: apply returns left minus right, printing as a minus sign.
 */
package expression;

public class subFunc extends twoArgFunction
{
	public subFunc(){ super(); }


	public double apply(double left,double right)
	{
		return left-right;
	}

	public String toString()
	{
		return "-";
	}
};
