package symantec.itools.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;

/**
 * A panel of tabbed pages. The tab labels run along its top, one panel is
 * added for each tab in tab order, and only the current tab's panel shows.
 * A press on a tab's label makes that tab current; other events go on to
 * the parent.
 */
public class TabPanel extends Panel {
  static final int TAB_HEIGHT = 24;

  protected String[] labels = new String[0];
  protected int curIndex = -1;

  public void setPanelLabels(String[] labels) {
	this.labels = labels;
	repaint();
  }

  public void setCurrentPanelNdx(int index) {
	Component[] c = getComponents();

	curIndex = index;
	for (int i = 0; i < c.length; i++)
	  c[i].show(i == index);
	repaint();
  }

  public int getCurrentPanelNdx() {
	return curIndex;
  }

  public boolean mouseDown(Event e, int x, int y) {
	if (y < TAB_HEIGHT && labels.length > 0 && x >= 0 && x < size().width) {
	  setCurrentPanelNdx(x * labels.length / size().width);
	  return true;
	}
	return false;
  }

  public void paint(Graphics g) {
	Dimension d = size();
	FontMetrics fm = g.getFontMetrics();
	int n = labels.length;

	g.setColor(Color.black);
	g.drawRect(0, TAB_HEIGHT, d.width - 1, d.height - TAB_HEIGHT - 1);
	for (int i = 0; i < n; i++) {
	  int x0 = i * d.width / n;
	  int x1 = (i + 1) * d.width / n - 1;
	  int top = (i == curIndex) ? 0 : 4;

	  g.setColor(Color.black);
	  g.drawLine(x0, TAB_HEIGHT, x0, top);
	  g.drawLine(x0, top, x1, top);
	  g.drawLine(x1, top, x1, TAB_HEIGHT);
	  if (i == curIndex) {
		g.setColor(getBackground());
		g.drawLine(x0 + 1, TAB_HEIGHT, x1 - 1, TAB_HEIGHT);
	  }
	  g.setColor(getForeground());
	  g.drawString(labels[i], x0 + (x1 - x0 - fm.stringWidth(labels[i])) / 2,
				   top + (TAB_HEIGHT - top + fm.getAscent()) / 2);
	}
  }
}
