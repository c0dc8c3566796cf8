/*
 * Represents one item of an operator-precedence parser: either a terminal token (number, variable,
 * bracket, operator, function or end of expression) or an already-built expression node. Each
 * constructor fills only the fields that its kind of symbol uses. Operator tokens look up their
 * function by its symbol. The less, equal and greater methods compare two terminals through
 * precTab, using precTabIndex to turn token codes into table positions, and they throw when a pair
 * has no relation.
 */
package expression;

public class Symbol
{
	public static final int  SYM_UNKNOWN=0;		// symbol type
	public static final int  SYM_EXPRNODE=1;
	public static final int  SYM_TERMINAL=2;

	/**
	 * Terminal codes run in sequence from 1000 to 1010, so they never collide with the SYM_ codes
	 * 0 to 2.
	 */
	public static final int  TK_EOE=1000;		// Terminal symbol type
	public static final int  TK_NUMBER=TK_EOE+1;
	public static final int  TK_VARIABLE=TK_EOE+2;
	public static final int  TK_BRACKETL=TK_EOE+3;
	public static final int  TK_BRACKETR=TK_EOE+4;
	public static final int  TK_PLUS=TK_EOE+5;
	public static final int  TK_MINUS=TK_EOE+6;
	public static final int  TK_MULT=TK_EOE+7;
	public static final int  TK_DIV=TK_EOE+8;
	public static final int  TK_POW=TK_EOE+9;
	public static final int  TK_FUNCTION=TK_EOE+10;

	/**
	 * precTab
	 * Precedence table between terminals, indexed by precTabIndex
	 * (EOE, NUM/VAR, (, ), +, -, *, /, ^, f).
	 *
	 * '<' lower, '=' equal, '>' higher, 'X' no relation (error)
	 */

	static int[][] precTab={ 
	{'X','<','<','X','<','<','<','<','<','<'},
	{'>','X','X','>','>','>','>','>','>','X'},
	{'X','<','<','=','<','<','<','<','<','<'},		
	{'>','X','X','>','>','>','>','>','>','X'},
	{'>','<','<','>','>','>','<','<','<','<'},
	{'>','<','<','>','>','>','<','<','<','<'},
	{'>','<','<','>','>','>','>','>','<','<'}, 
	{'>','<','<','>','>','>','>','>','<','<'}, 
	{'>','<','<','>','>','>','>','>','<','<'}, 
	{'>','<','<','>','>','>','>','>','>','<'} };

	/**
	 * Numbers and variables share slot 1 because they relate to every other terminal in the same
	 * way; any code outside TK_EOE..TK_FUNCTION throws.
	 */
	static int precTabIndex(int token) throws ExpressionParseException
	{
		switch(token)
		{
			case TK_EOE:
				return 0;
			case TK_NUMBER:
			case TK_VARIABLE:
				return 1;
			case TK_BRACKETL:
				return 2;
			case TK_BRACKETR:
				return 3;
			case TK_PLUS:
				return 4;
			case TK_MINUS:
				return 5;
			case TK_MULT:
				return 6;
			case TK_DIV:
				return 7;
			case TK_POW:
				return 8;
			case TK_FUNCTION:
				return 9;
			default:
				throw new ExpressionParseException("Unknown token");
		}
	}

	/**
	 * stype holds one of the SYM_ codes; ttype only matters for terminals.
	 */
	public int stype;
	public int ttype;
	/**
	 * Each payload field is set only for its own kind: enode for expression nodes, nval for
	 * numbers, func for operators and functions, variable for variables.
	 */
	public ExprNode enode;
	public double nval;
	public Function func;
	public Variable variable;

	public Symbol()
	{
		// ttype stays 0, which precTabIndex rejects, so comparing such a symbol throws.
		stype=SYM_UNKNOWN;
	}

	public Symbol(int symbolType,int tokenType)
	{
		stype=symbolType;
		ttype=tokenType;

		// Only the five binary operators get a func here; brackets and EOE keep func null.
		switch(ttype)
		{
		case TK_PLUS:
			func=FunctionSet.getFunc("+");
			break;
		case TK_MINUS:
			func=FunctionSet.getFunc("-");
			break;
		case TK_MULT:
			func=FunctionSet.getFunc("*");
			break;
		case TK_DIV:
			func=FunctionSet.getFunc("/");
			break;
		case TK_POW:
			func=FunctionSet.getFunc("^");
			break;
		default:
			break;
		}
	}

	public Symbol(int symbolType,int tokenType,double value)
	{
		stype=symbolType;
		ttype=tokenType;
		nval=value;
	}

	public Symbol(int symbolType,int tokenType,char ch) throws ExpressionParseException
	{
		stype=symbolType;
		ttype=tokenType;
	}

	public Symbol(int symbolType,int tokenType,String name) throws ExpressionParseException
	{
		stype=symbolType;
		ttype=tokenType;

		switch(ttype)
		{
		case TK_VARIABLE:
			// Names match regardless of case, so "pi" and "Pi" both give Variable.PI.
			if("X".equals(name.toUpperCase()))
				variable=Variable.X;
			else if("Y".equals(name.toUpperCase()))
				variable=Variable.Y;
			else if("Z".equals(name.toUpperCase()))
				variable=Variable.Z;
			else if("E".equals(name.toUpperCase()))
				variable=Variable.E;
			else if("PI".equals(name.toUpperCase()))
				variable=Variable.PI;
			else
				throw new ExpressionParseException("Unrecognized Variable: "+name);
			break;
		case TK_FUNCTION:
			func=FunctionSet.getFunc(name);
			if(func==null)
				throw new ExpressionParseException("Unrecognized Function: "+name);
			break;
		default:
			// Only variable and function tokens may be built from a name.
			throw new ExpressionParseException("Unrecognized Token Type");
		}
	}

	/**
	 * Wraps a subtree; ttype is left at 0.
	 */
	public Symbol(int type,ExprNode node)
	{
		stype=type;
		enode=node;
	}

	public boolean isEOE()
	{
		if(stype==SYM_TERMINAL&&ttype==TK_EOE)
			return true;
		else
			return false;
	}

	public boolean isExprNode()
	{
		if(stype!=SYM_EXPRNODE)
			return false;
		else
			return true;
	}

	public boolean less(Symbol sym) throws ExpressionParseException
	{
		// Expression nodes have no precedence, so both sides must be terminals.
		if(stype!=SYM_TERMINAL||sym.stype!=SYM_TERMINAL)
		{
			throw new ExpressionParseException("Expecting a terminal.");
		}

		// The row is this symbol and the column is the argument: + against * reads precTab[4][6],
		// '<', so the result is true. ^ against ^ reads '<', so powers group to the right, while +
		// against + reads '>', so sums group to the left.
		switch(precTab[precTabIndex(ttype)][precTabIndex(sym.ttype)])
		{
			case '<':
				return true;
			case '=':
			case '>':
				return false;
			// 'X' marks pairs that cannot be adjacent, such as a number followed directly by a
			// number (precTab[1][1]).
			case 'X':
			default:
				throw new ExpressionParseException("Encounter unexpected symbol.");
			}
	}

	public boolean equal(Symbol sym) throws ExpressionParseException
	{
		if(stype!=SYM_TERMINAL||sym.stype!=SYM_TERMINAL)
		{
			throw new ExpressionParseException("Expecting a terminal.");
		}

		// The only '=' entry is '(' against ')', so equal is true only for that pair.
		switch(precTab[precTabIndex(ttype)][precTabIndex(sym.ttype)])
		{
			case '<':
			case '>':
				return false;
			case '=':
				return true;
			case 'X':
			default:
				throw new ExpressionParseException("Encounter unexpected symbol.");
			}
	}

	public boolean greater(Symbol sym) throws ExpressionParseException
	{
		if(stype!=SYM_TERMINAL||sym.stype!=SYM_TERMINAL)
		{
			throw new ExpressionParseException("Expecting a terminal.");
		}

		switch(precTab[precTabIndex(ttype)][precTabIndex(sym.ttype)])
		{
			case '<':
			case '=':
				return false;
			case '>':
				return true;
			case 'X':
			default:
				throw new ExpressionParseException("Encounter unexpected symbol.");
			}
	}

	public String toString()
	{
		switch(stype)
		{
		case SYM_EXPRNODE:
			try {
				// An evaluation failure returns the exception message instead of propagating it.
				return ExprDouble.toString(enode.eval());
			} catch(Exception ex) {
				return ex.getMessage();
			}
		case SYM_TERMINAL:
			switch(ttype)
			{
			case TK_BRACKETL:
				return "(";
			case TK_BRACKETR:
				return ")";
			case TK_VARIABLE:
				return variable.toString();
			case TK_NUMBER:
				return ExprDouble.toString(nval);
			case TK_FUNCTION:
				return func.toString();
			case TK_PLUS:
			case TK_MINUS:
			case TK_MULT:
			case TK_DIV:
			case TK_POW:
				return func.toString();
			case TK_EOE:
				// End of expression prints as nothing.
				return "";
			default:
				return "Unknown terminal";
			} 
		case SYM_UNKNOWN:
		default:
			return "Unknown symbol"; 
		}
	}
}
