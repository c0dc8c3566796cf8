/*
 * Squares the input by multiplying it by itself, so -3 gives 9, printed as SQR.
 */
package expression;

public class sqrFunc extends oneArgFunction
{
	public sqrFunc(){ super(); }

	public double apply(double left)
	{
		return left*left;
	}

	public String toString()
	{
		return "SQR";
	}
};
