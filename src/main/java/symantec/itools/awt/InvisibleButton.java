package symantec.itools.awt;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import symantec.beans.Beans;

public class InvisibleButton extends Canvas {
  protected boolean pressed;

  private Component pc;	// These fields are necessary to cache these
  private Rectangle pbt;	// values and decide whether the cached image
  private Rectangle pbc;  // should be reused or not.
  private Image pi;

  public InvisibleButton() {
	pressed = false;
  }

  protected void paintComponent(Component c, Graphics g) {
	Rectangle cb = c.bounds();
	Rectangle ib = bounds();

	// It's only important if we intersect, because the bounds are
	// given in relation to the parent container.
	if (cb.intersects(ib)) {
	  boolean ci = false;		// create image

	  if (pc == null || pc != c) {
		pc = c;
		ci = true;
	  }
	  if (pbt == null || !pbt.equals(ib)) {
		pbt = ib;
		ci = true;
	  }
	  if (pbc == null || !pbc.equals(cb)) {
		pbc = cb;
		ci = true;
	  }
	  if (ci || pi == null) {
		if (pi != null)
		  pi.flush();		// Flush it out...
		pi = createImage(cb.width, cb.height);
		if (Beans.isDesignTime())
		  System.gc();
	  }

	  Graphics pig = pi.getGraphics();	// Paint onto pi's graphics
	  c.paint(pig);						// using the component to be painted.
	  g.drawImage(pi, cb.x - ib.x, cb.y - ib.y, null);
	  pig.dispose();
	}
  }

// Paint all the sibling components (assuming our canvas is perfectly overlayed
// on top of the parent container's components).
  public void paint(Graphics g) {
	Component[] c = getParent().getComponents();

	for(int i = 0; i < c.length; i++) {
	  Component cc = c[i];

	  if (!(cc instanceof InvisibleButton))
		paintComponent(c[i], g);
	}
  }

  public boolean mouseDown(Event e, int x, int y) {
	pressed = true;

	return true;
  }

  public boolean mouseUp(Event e, int x, int y) {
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
