package symantec.itools.awt;

import java.awt.Color;
import java.awt.Graphics;

// The thumb of a horizontal slider: half its width x, its height y, drawn
// as lines relative to the tick it stands on.
abstract class HorizontalSliderThumb {
  int x, y, height;

  private Graphics g;
  private HorizontalSliderTick t;

  void initDraw(Graphics g, HorizontalSliderTick t) {
	this.g = g;
	this.t = t;
	g.setColor(Color.white);
  }

  void draw(int x0, int y0, int x1, int y1) {
	g.drawLine(t.x + x0, t.y0 + y0, t.x + x1, t.y0 + y1);
  }
}
