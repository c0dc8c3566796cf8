/*
 * Multiplication operator: apply returns the product and prints as an asterisk.
 */
package expression;

public class multFunc extends twoArgFunction
{
	public multFunc(){ super(); }


	public double apply(double left,double right)
	{
		return left*right;
	}

	public String toString()
	{
		return "*";
	}
};
