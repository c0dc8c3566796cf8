package symantec.itools.awt;

import java.awt.Canvas;
import java.awt.Container;
import java.awt.Event;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Point;
import java.awt.SystemColor;

/**
 * The base of the library's buttons. It follows the mouse in and out of
 * itself, posts an ACTION_EVENT when clicked, and shows its info tip
 * below itself while the mouse is over it.
 */
public class ButtonBase extends Canvas {
  protected boolean showFocus;
  protected boolean inButton;
  protected boolean pressed;
  protected boolean doInfoTip;
  protected String infoTip;

  public void setInfoTip(String text) {
	infoTip = text;
  }

  public boolean mouseEnter(Event e, int x, int y) {
	inButton = true;
	// Whether to show a tip is decided on entry, so a tip set while the mouse is inside waits for
	// the next entry.
	doInfoTip = (infoTip != null);
	repaint();
	return true;
  }

  public boolean mouseExit(Event e, int x, int y) {
	inButton = false;
	// Leaving clears pressed, so a press that ends outside the button posts no action.
	pressed = false;
	if (doInfoTip) {
	  doInfoTip = false;
	  InfoTipManager.getInfoTipPanel().hide();
	}
	repaint();
	return true;
  }

  public boolean mouseDown(Event e, int x, int y) {
	pressed = true;
	return true;
  }

  public boolean mouseUp(Event e, int x, int y) {
	// A release with no press inside the button since the last exit posts nothing.
	if (pressed) {
	  pressed = false;
	  postEvent(new Event(this, Event.ACTION_EVENT, null));
	}
	return true;
  }

  // Puts the tip in the top container, over the others, and has InfoTipManager show it.
  protected void drawInfoTip() {
	Panel tip = InfoTipManager.getInfoTipPanel();
	Container top = getParent();
	Point p = location();

	// The tip goes just below the button: its location moved down by its height.
	p.y += size().height;
	// Adds each ancestor's offset up to the one with no parent, so p ends in the top container's
	// coordinates.
	while (top.getParent() != null) {
	  p.translate(top.location().x, top.location().y);
	  top = top.getParent();
	}
	// The tip panel is moved only when it sits in another container. Index 0 puts it first among
	// the children, above the others.
	if (tip.getParent() != top) {
	  LayoutManager layout = top.getLayout();
	  top.setLayout(null);		// keep the tip out of the top's layout
	  top.add(tip, 0);
	  top.setLayout(layout);
	}
	InfoTipManager.draw(p.x, p.y, infoTip, getFontMetrics(getFont()), SystemColor.info, SystemColor.infoText);
  }
}
