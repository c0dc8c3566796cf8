/*
 * Ten raised to the input through Math.pow, so 2 gives 100, printed as EXP10.
 */
package expression;

public class exp10Func extends oneArgFunction
{
	public exp10Func(){ super(); }

	public double apply(double left)
	{
		return Math.pow(10,left);
	}

	public String toString()
	{
		return "EXP10";
	}
};
