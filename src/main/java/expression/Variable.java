/*
 * Holds a named double whose text form is only its name; the shared X, Y and Z start at zero,
 * while PI and E start at the Math constants.
 */
package expression;

public class Variable
{
	public static final Variable X,Y,Z,PI,E;
	static {
		X=new Variable("X");
		Y=new Variable("Y");
		Z=new Variable("Z");
		PI=new Variable("PI",Math.PI);
		E=new Variable("E",Math.E);
	}

	public double val;
	String nameStr;

	public Variable()
	{
		nameStr="";
		val=0.0;
	}

	public Variable(String name)
	{
		nameStr=name;
		val=0.0;
	}

	public Variable(String name,double value)
	{
		nameStr=name;
		val=value;
	}

	public String toString()
	{
		return nameStr;
	}
};
