/*
 * Checked exception the parser throws, its message naming the problem found.
 */
package expression;

public class ExpressionParseException extends Exception
{
	public ExpressionParseException(String msg) { super(msg); }
};
