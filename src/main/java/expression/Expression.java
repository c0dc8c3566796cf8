/*
 * Turns formula text into a tree once, in the constructor, then evaluates that tree on demand.
 * scan makes the token list, which always ends in an end marker. The constructor's shift-reduce
 * loop compares the nearest terminal on the stack with the next token, and either shifts the token
 * or calls reduce. reduce cuts the handle off the stack, and node turns it into a single ExprNode.
 */
package expression;

import java.util.Vector;

// A formula in x, y, z, e and pi, read into Symbols and parsed with
// Symbol's operator-precedence table into a tree of ExprNodes.
public class Expression
{
	ExprNode root;

	public Expression(String text) throws ExpressionParseException
	{
		Vector input=scan(text);
		Vector stack=new Vector();
		stack.addElement(new Symbol(Symbol.SYM_TERMINAL,Symbol.TK_EOE));
		int next=0;
		Symbol a=(Symbol)input.elementAt(next);
		while(true)
		{
			Symbol t=topTerminal(stack);
			if(t.isEOE()&&a.isEOE())
				break;
			// Shift when the top terminal does not take precedence over the incoming one;
			// otherwise reduce first.
			if(t.less(a)||t.equal(a))
			{
				stack.addElement(a);
				a=(Symbol)input.elementAt(++next);
			}
			else
				reduce(stack);
		}
		// A complete parse leaves just the end marker and one node; blank input such as "  "
		// leaves only the marker.
		if(stack.size()!=2)
			throw new ExpressionParseException("Empty expression");
		root=((Symbol)stack.elementAt(1)).enode;
	}

	public double eval() throws ExpressionEvalException
	{
		return root.eval();
	}

	static Vector scan(String text) throws ExpressionParseException
	{
		Vector syms=new Vector();
		int i=0,n=text.length();
		while(i<n)
		{
			char ch=text.charAt(i);
			int j=i+1;
			if(Character.isWhitespace(ch))
			{
			}
			else if(Character.isDigit(ch)||ch=='.')
			{
				// Digits and dots are gathered together, so "1.2.3" reaches valueOf and is
				// rejected as a bad number.
				while(j<n&&(Character.isDigit(text.charAt(j))||text.charAt(j)=='.'))
					j++;
				try {
					syms.addElement(new Symbol(Symbol.SYM_TERMINAL,Symbol.TK_NUMBER,Double.valueOf(text.substring(i,j)).doubleValue()));
				} catch(NumberFormatException e) {
					throw new ExpressionParseException("Bad number: "+text.substring(i,j));
				}
			}
			else if(Character.isLetter(ch))
			{
				while(j<n&&Character.isLetterOrDigit(text.charAt(j)))
					j++;
				// Only the check ignores case: "Pi" becomes a variable and "sin" a function token,
				// each keeping its own spelling.
				String name=text.substring(i,j).toUpperCase();
				boolean var="X".equals(name)||"Y".equals(name)||"Z".equals(name)||"E".equals(name)||"PI".equals(name);
				syms.addElement(new Symbol(Symbol.SYM_TERMINAL,var?Symbol.TK_VARIABLE:Symbol.TK_FUNCTION,text.substring(i,j)));
			}
			else if(ch=='('||ch==')')
				syms.addElement(new Symbol(Symbol.SYM_TERMINAL,ch=='('?Symbol.TK_BRACKETL:Symbol.TK_BRACKETR,ch));
			else
			{
				int k="+-*/^".indexOf(ch);
				if(k<0)
					throw new ExpressionParseException("Unexpected character: "+ch);
				// a leading minus is read as 0 - ...
				if(ch=='-'&&(syms.size()==0||((Symbol)syms.lastElement()).ttype==Symbol.TK_BRACKETL))
					syms.addElement(new Symbol(Symbol.SYM_TERMINAL,Symbol.TK_NUMBER,0.0));
				// The token code is TK_PLUS offset by the operator's position, so '*' gives
				// TK_PLUS+2.
				syms.addElement(new Symbol(Symbol.SYM_TERMINAL,Symbol.TK_PLUS+k));
			}
			// Whitespace and single-character tokens advance by one, because j starts at i+1.
			i=j;
		}
		syms.addElement(new Symbol(Symbol.SYM_TERMINAL,Symbol.TK_EOE));
		return syms;
	}

	static Symbol topTerminal(Vector stack)
	{
		for(int i=stack.size()-1;;i--)
			if(!((Symbol)stack.elementAt(i)).isExprNode())
				return (Symbol)stack.elementAt(i);
	}

	// pops the handle from the stack and pushes the node it reduces to
	static void reduce(Vector stack) throws ExpressionParseException
	{
		Vector handle=new Vector();
		Symbol last=null;
		while(true)
		{
			Symbol s=(Symbol)stack.lastElement();
			stack.removeElementAt(stack.size()-1);
			// Inserting at the front keeps the handle in left-to-right order.
			handle.insertElementAt(s,0);
			if(!s.isExprNode())
				last=s;
			Symbol top=(Symbol)stack.lastElement();
			// Stop once the symbol below is a terminal of lower precedence than the handle's
			// leftmost terminal.
			if(last!=null&&!top.isExprNode()&&top.less(last))
				break;
		}
		stack.addElement(new Symbol(Symbol.SYM_EXPRNODE,node(handle)));
	}

	static ExprNode node(Vector h) throws ExpressionParseException
	{
		Symbol s0=(Symbol)h.elementAt(0);
		Symbol s1=h.size()>1?(Symbol)h.elementAt(1):null;
		Symbol s2=h.size()>2?(Symbol)h.elementAt(2):null;
		switch(h.size())
		{
		case 1:
			if(s0.ttype==Symbol.TK_NUMBER)
				return new ExprNode(s0.nval);
			if(s0.ttype==Symbol.TK_VARIABLE)
				return new ExprNode(s0.variable);
			break;
		case 2:
			if(s0.ttype==Symbol.TK_FUNCTION&&s1.isExprNode())
				return new ExprNode(s0.func,s1.enode,null);
			break;
		case 3:
			// For "x^2" the handle is node, '^', node, giving an operator node with x on the left
			// and 2 on the right.
			if(s0.isExprNode()&&s2.isExprNode()&&!s1.isExprNode()&&s1.ttype>=Symbol.TK_PLUS&&s1.ttype<=Symbol.TK_POW)
				return new ExprNode(s1.func,s0.enode,s2.enode);
			// Brackets add no node: the inner tree is returned as is.
			if(s0.ttype==Symbol.TK_BRACKETL&&s1.isExprNode()&&s2.ttype==Symbol.TK_BRACKETR)
				return s1.enode;
			break;
		}
		throw new ExpressionParseException("Missing operand");
	}
};
