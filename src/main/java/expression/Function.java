/*
 * Base for operators: numArgs decides which apply method evaluation calls.
 */
package expression;

public abstract class Function
{
	public int numArgs;

	public Function() { numArgs=0; }

	public abstract double apply(double left);

	public abstract double apply(double left,double right);
};
