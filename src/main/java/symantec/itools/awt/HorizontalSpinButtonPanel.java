/*
 * Places the two spin buttons side by side, with decrement on the left half and increment on the
 * right half.
 */
package symantec.itools.awt;

public class HorizontalSpinButtonPanel extends SpinButtonPanel {

  public HorizontalSpinButtonPanel() {
	super();

	resize(32, 16);
  }

  public void reshape(int x, int y, int w, int h) {
	incButton.reshape(w / 2, 0, w / 2, h);
	decButton.reshape(0, 0, w / 2, h);

	super.reshape(x, y, w, h);
  }
}
