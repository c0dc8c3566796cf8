package expression;

// A node of a parsed expression: a number, a variable, or a function of its operands
public class ExprNode
{
	double nval;
	Variable variable;
	Function func;
	ExprNode left,right;

	public ExprNode(double value) { nval=value; }

	public ExprNode(Variable var) { variable=var; }

	public ExprNode(Function f,ExprNode l,ExprNode r)
	{
		func=f;
		left=l;
		right=r;
	}

	public double eval() throws ExpressionEvalException
	{
		if(func!=null)
		{
			if(func.numArgs==1)
				return func.apply(left.eval());
			return func.apply(left.eval(),right.eval());
		}
		if(variable!=null)
			return variable.val;
		return nval;
	}
};
