/*
 * A Rectangle plus a flag telling whether its XOR outline is drawn.
 */
package symantec.itools.multimedia;

import java.awt.Rectangle;

public class ImageMapRect extends Rectangle {
    public ImageMapRect(int x, int y, int width, int height) {
		super(x, y, width, height);
    }
    boolean visible;
}
