// Stand-in for symantec.beans.Beans, outside code that no registry serves:
// it hands on to java.beans.Beans.
package symantec.beans;

public class Beans {
	public static boolean isDesignTime() {
		return java.beans.Beans.isDesignTime();
	}
}
