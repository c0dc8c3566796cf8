/*
 * Rectangle function: apply returns 1.0 only strictly inside (-1, 1), so the edges 1.0 and -1.0
 * give 0.0.
 */
package expression;

public class boxFunc extends oneArgFunction
{
	public boxFunc(){ super(); }

	public double apply(double left)
	{
		if(left<1.0&&left>-1.0)
			return 1.0;
		else
			return 0.0;
	}

	public String toString()
	{
		return "BOX";
	}
};
