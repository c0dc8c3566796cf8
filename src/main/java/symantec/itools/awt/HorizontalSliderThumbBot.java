/*
 * Draws a downward-pointing slider thumb for a tick, after initDraw sets up the graphics state and
 * coordinates.
 */
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Graphics;

class HorizontalSliderThumbBot extends HorizontalSliderThumb {
  void draw(Graphics g, HorizontalSliderTick t) {
    super.initDraw(g, t);

    // For example, height 20 and y 10 give 14 - 2 = 12, the row where the slant toward the point
    // begins.
    int arrow = (height - 4 - 1 - 1) - y / 5;

    draw(x, 1, -x, 1);
    draw(-x, 1, -x, arrow);
    draw(-x, arrow, 0, y - 1);

    g.setColor(Color.black);
    draw(0, y, x, arrow);
    draw(x, arrow, x, 1);

    g.setColor(Color.gray);
    draw(0, y - 1, x - 1, arrow);
    draw(x - 1, arrow, x - 1, 2);
  }
}
