/*
 * Gives a new plain 12-point Dialog font on every call.
 */
package symantec.itools.awt.util;

import java.awt.Font;

public class Util {
	public static Font getDefaultFont() {
		return new Font("Dialog", Font.PLAIN, 12);
	}
}
