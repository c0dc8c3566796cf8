/*
 * Turns a double into text through Double.toString, nothing more.
 */
package expression;

public class ExprDouble
{
	public static String toString(double value)
	{
		return Double.toString(value);
	}
};
