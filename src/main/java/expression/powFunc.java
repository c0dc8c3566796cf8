/*
 * Power operator: apply raises left to the power right through Math.pow, printing as a caret.
 */
package expression;

public class powFunc extends twoArgFunction
{
	public powFunc(){ super(); }


	public double apply(double left,double right)
	{
		return Math.pow(left,right);
	}

	public String toString()
	{
		return "^";
	}
};
