/*
 * Paints the image at the top-left corner. It adds a gray outline when inButton and showFocus are
 * both set, then draws the info tip if doInfoTip is set.
 */
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.FilteredImageSource;

/**
 * A button that shows an image, grayed through ImageButtonDisableFilter
 * while the button is disabled.
 */
public class ImageButton extends ButtonBase {
  protected Image image;

  public ImageButton() {
	showFocus = true;
  }

  public void setImage(Image image) {
	this.image = image;
	repaint();
  }

  public void paint(Graphics g) {
	if (image != null) {
	  Image im = image;
	  // The grayed copy is built anew on every paint while the button is disabled.
	  if (!isEnabled())
		im = createImage(new FilteredImageSource(image.getSource(), new ImageButtonDisableFilter()));
	  g.drawImage(im, 0, 0, this);
	}
	if (inButton && showFocus) {
	  g.setColor(Color.gray);
	  g.drawRect(0, 0, size().width - 1, size().height - 1);
	}
	if (doInfoTip)
	  drawInfoTip();
  }
}
