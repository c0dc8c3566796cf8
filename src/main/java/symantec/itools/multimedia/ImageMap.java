/*
 * Turns an image viewer into a map of clickable rectangles that may not overlap one another.
 * addRect accepts a rectangle only when it intersects none already stored, so findRect can return
 * the first hit it meets. When showrect is on, mouseMove draws a red XOR outline around the
 * rectangle under the cursor and erases the last one. mouseDown remembers the rectangle pressed,
 * and mouseUp posts an ACTION_EVENT whose target is that rectangle only if the button is released
 * over the same one. Presses and releases outside every rectangle go to the superclass.
 */
package symantec.itools.multimedia;

import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

public class ImageMap extends ImageViewer {

    public ImageMap() {
		this(true);
    }
    public ImageMap(boolean showrect) {
		rects = new Vector();
		this.showrect = showrect;
    }
    public ImageMap(boolean showrect, String path) throws MalformedURLException {
		this(showrect, new URL(path));
    }
    public ImageMap(boolean showrect, URL path) throws MalformedURLException {
		this(showrect, Toolkit.getDefaultToolkit().getImage(path));
    }
    public ImageMap(boolean showrect, Image im) throws MalformedURLException {
		super(im);
		rects = new Vector();
		this.showrect = showrect;
    }
    public void setShowrect(boolean showrect) {
		this.showrect = showrect;
    }
    public boolean getShowrect() {
		return this.showrect;
    }
    /**
     * Returns false and stores nothing when the new rectangle intersects any stored one; on
     * success its outline starts hidden.
     */
    public boolean addRect(int left, int top, int width, int height) {
		ImageMapRect rect = new ImageMapRect(left, top, width, height);

		if (overlap(rect) == false) {
			rect.visible = false;
			rects.addElement(rect);
			rectCount++;
			return true;
		}
		return false;
    }
    public boolean addRect(ImageMapRect rect) {
		if (overlap(rect) == false){
			rect.visible = false;
			rects.addElement(rect);
			rectCount++;
			return true;
		}
		return false;
    }
    /**
     * Scans in insertion order and returns null when no rectangle contains the point.
     */
    public ImageMapRect findRect(int x, int y) {
		for (int i=0; i< rects.size(); i++) {
			ImageMapRect tmp = (ImageMapRect)rects.elementAt(i);
	
			if (tmp.inside(x, y)) 
				return  tmp;
		}
		return null;
    }
    /**
     * Stops at the first stored rectangle that intersects r, so an empty list never overlaps.
     */
    public boolean overlap(ImageMapRect r) {
		int i = 0;
	
		while(i < rects.size()) {
			if (r.intersects((ImageMapRect)rects.elementAt(i)))
				return true;
			else
				i++;
		}
		return false;
    }
    public boolean mouseMove(Event evt, int x, int y) {
		if (showrect) {
			Graphics g;
			ImageMapRect tmp = findRect(x, y);

			if (tmp != null) {
				if (!tmp.visible) {
					g = getGraphics();
					// XOR drawing lets a second drawRect of the same outline erase it, which is
					// why each rectangle's visible flag must match the screen.
					g.setXORMode(Color.red);
					if ((lastrect != null) && (lastrect.visible)) {
						// straight from the rect beside it: erase that one
						g.drawRect(lastrect.x, lastrect.y, lastrect.width, lastrect.height);
						lastrect.visible = false;
					}
					g.drawRect(tmp.x, tmp.y, tmp.width, tmp.height);
					g.dispose();
					tmp.visible = true;
					lastrect = tmp;
					return true;
				} 
			}
			else if ((lastrect != null) && (tmp == null) && (lastrect.visible)) {
				// the mouse has just left the highlighted rect: erase it
				g = getGraphics();
				g.setXORMode(Color.red);
				g.drawRect(lastrect.x, lastrect.y, lastrect.width, lastrect.height);
				g.dispose();
				lastrect.visible = false;
				return true;
			}
		}
		return super.mouseMove(evt, x, y);
    }
    public boolean mouseDown(Event evt, int x, int y) {
		ImageMapRect tmp = findRect(x, y);

		if (tmp == null) {
			return super.mouseDown(evt, x, y);
		} else {
			lastrect = tmp;
			return true;
		}
    }
    public boolean mouseUp(Event evt, int x, int y) {
		ImageMapRect tmp=findRect(x,y);

		if (tmp != null) {
			// A click counts only when press and release land on the same rectangle, checked by
			// identity.
			if (tmp==lastrect) {
				postEvent(new Event(tmp, Event.ACTION_EVENT, null));
				return true;
			}
		}
		return super.mouseUp(evt, x, y);
    }
    private int rectCount = 0;
    protected Vector rects;
    private boolean showrect;
    /**
     * Shared by hover highlighting and click tracking: the last outlined or pressed rectangle.
     */
    private ImageMapRect lastrect;
}
