/*
 * Draws an upward-pointing slider thumb for a tick: a peak at the top, then black and gray right
 * and bottom edges.
 */
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Graphics;

class HorizontalSliderThumbTop extends HorizontalSliderThumb {
  void draw(Graphics g, HorizontalSliderTick t) {
    super.initDraw(g, t);

    // The slant ends one fifth of y down, so y 10 gives row 2.
    int arrow = y / 5;

    draw(-x, y, -x, arrow);
    draw(-x, arrow, 0, 1);

    g.setColor(Color.black);
    draw(0, 1, x, arrow);
    draw(x, arrow, x, y);
    draw(x, y, -x, y);

    g.setColor(Color.gray);
    draw(0, 2, x - 1, arrow);
    draw(x - 1, arrow, x - 1, y - 1);
    draw(x - 1, y - 1, 1 - x, y - 1);
  }
}
