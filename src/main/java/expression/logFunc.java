/*
 * Base-10 logarithm computed as ln(x)/ln(10), so 100 gives 2 up to floating-point rounding.
 */
package expression;

public class logFunc extends oneArgFunction
{
	public logFunc(){ super(); }

	public double apply(double left)
	{
		return Math.log(left)/Math.log(10.0);
	}

	public String toString()
	{
		return "LOG";
	}
};
