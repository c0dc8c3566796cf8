/*
 * Reports whether the os.name system property starts with "Mac".
 */
package symantec.itools.lang;

public class OS {
	public static boolean isMacintosh() {
		return System.getProperty("os.name").startsWith("Mac");
	}
}
