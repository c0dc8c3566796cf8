package symantec.itools.awt;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import symantec.beans.Beans;

/**
 * A canvas laid over its parent's other components that paints them through itself and acts as a
 * button.
 */
public class InvisibleButton extends Canvas {
  protected boolean pressed;

  private Component cachedComponent;	// These fields are necessary to cache these
  private Rectangle cachedBounds;	// values and decide whether the cached image
  private Rectangle cachedComponentBounds;  // should be reused or not.
  private Image cachedImage;

  public InvisibleButton() {
	pressed = false;
  }

  protected void paintComponent(Component c, Graphics g) {
	Rectangle cb = c.bounds();
	Rectangle ib = bounds();

	// It's only important if we intersect, because the bounds are
	// given in relation to the parent container.
	if (cb.intersects(ib)) {
	  boolean newImage = false;		// create image

	  // One image is cached for the last component painted, so with several siblings each one
	  // replaces it.
	  if (cachedComponent == null || cachedComponent != c) {
		cachedComponent = c;
		newImage = true;
	  }
	  if (cachedBounds == null || !cachedBounds.equals(ib)) {
		cachedBounds = ib;
		newImage = true;
	  }
	  if (cachedComponentBounds == null || !cachedComponentBounds.equals(cb)) {
		cachedComponentBounds = cb;
		newImage = true;
	  }
	  if (newImage || cachedImage == null) {
		if (cachedImage != null)
		  cachedImage.flush();		// Flush it out...
		// Sized to the painted component, not to the overlap with this canvas.
		cachedImage = createImage(cb.width, cb.height);
		if (Beans.isDesignTime())
		  System.gc();
	  }

	  Graphics imageGraphics = cachedImage.getGraphics();	// Paint onto cachedImage's graphics
	  c.paint(imageGraphics);						// using the component to be painted.
	  // Bounds are in parent coordinates, so subtract this canvas's origin: a component at (10,20)
	  // under a canvas at (5,5) draws at (5,15).
	  g.drawImage(cachedImage, cb.x - ib.x, cb.y - ib.y, null);
	  imageGraphics.dispose();
	}
  }

// Paint all the sibling components (assuming our canvas is perfectly overlayed
// on top of the parent container's components).
  public void paint(Graphics g) {
	Component[] c = getParent().getComponents();

	for(int i = 0; i < c.length; i++) {
	  Component cc = c[i];

	  // Skipping InvisibleButtons, this one included, keeps paint from calling itself.
	  if (!(cc instanceof InvisibleButton))
		paintComponent(c[i], g);
	}
  }

  public boolean mouseDown(Event e, int x, int y) {
	pressed = true;

	return true;
  }

  public boolean mouseUp(Event e, int x, int y) {
	// An action is posted only when the press also began on this canvas.
	if (pressed) {
	  pressed = false;

	  postEvent(new Event(
		this, Event.ACTION_EVENT, null
		)
	   );
	}
	return true;
  }

}
