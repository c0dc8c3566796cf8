/*
 * Base for two-input operators that sets numArgs to 2; its one-argument apply always returns 0.0.
 */
package expression;

public abstract class twoArgFunction extends Function
{
	public twoArgFunction() { super(); numArgs=2;}

	public double apply(double left) { return 0.0; }
};
