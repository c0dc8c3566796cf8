/*
 * Checked exception declared by expression evaluation, carrying only a message.
 */
package expression;

public class ExpressionEvalException extends Exception
{
	public ExpressionEvalException(String msg) { super(msg); }
};
