package expression;

import java.util.Hashtable;

public class FunctionSet
{
	static Hashtable funcs;
	static {
		// Each function is keyed by its toString(), and getFunc upper-cases the name it looks up,
		// so a function is found only if that text is upper case. A later entry with the same name
		// replaces an earlier one.
		Function[] all={ new addFunc(),new subFunc(),new multFunc(),new divFunc(),new powFunc(),
			new absFunc(),new acosFunc(),new actanFunc(),new asinFunc(),new atanFunc(),
			new boxFunc(),new ceilFunc(),new cosFunc(),new ctanFunc(),new exp10Func(),
			new expFunc(),new floorFunc(),new lnFunc(),new logFunc(),new roundFunc(),
			new sinFunc(),new sincFunc(),new sqrFunc(),new sqrtFunc(),new tanFunc() };
		funcs=new Hashtable();
		for(int i=0;i<all.length;i++)
			funcs.put(all[i].toString(),all[i]);
	}

	// the Function of an operator or a function name, in any case; null if unknown
	public static Function getFunc(String name)
	{
		// name must not be null. "Exp", "exp" and "EXP" all find the same entry.
		return (Function)funcs.get(name.toUpperCase());
	}
};
