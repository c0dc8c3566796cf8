/*
 * Two-argument operator printed as +, whose apply returns the sum of both inputs.
 */
package expression;

public class addFunc extends twoArgFunction
{
	public addFunc(){ super(); }


	public double apply(double left,double right)
	{
		return left+right;
	}

	public String toString()
	{
		return "+";
	}
};
