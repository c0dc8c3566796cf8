/*
 * Cotangent computed as 1/tan; at 0.0 tan is 0.0, so the result is infinity.
 */
package expression;

public class ctanFunc extends oneArgFunction
{
	public ctanFunc(){ super(); }

	public double apply(double left)
	{
		return 1.0/Math.tan(left);
	}

	public String toString()
	{
		return "CTAN";
	}
};
