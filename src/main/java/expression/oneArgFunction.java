/*
 * Base for single-input operators that sets numArgs to 1; its two-argument apply always returns
 * 0.0.
 */
package expression;

public abstract class oneArgFunction extends Function
{
	public oneArgFunction()
	{
		super();
		numArgs=1;
	}

	public double apply(double left,double right) { return 0.0; }
};
