/*
 * Normalized sinc, sin(PI x)/(PI x); zero is handled separately and returns its limit 1.0, because
 * the formula at 0.0 would give 0/0 = NaN.
 */
package expression;

public class sincFunc extends oneArgFunction
{
	public sincFunc(){ super(); }

	public double apply(double left)
	{
		if(left==0.0)
			return 1.0;
		else
			return Math.sin(Math.PI*left)/Math.PI/left;
	}

	public String toString()
	{
		return "SINC";
	}
};
