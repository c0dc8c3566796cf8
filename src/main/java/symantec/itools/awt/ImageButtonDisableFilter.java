/*
 * Keeps each pixel's RGB and forces alpha to 0x80, ignoring position so palettes can be filtered
 * directly.
 */
package symantec.itools.awt;

import java.awt.image.RGBImageFilter;

class ImageButtonDisableFilter extends RGBImageFilter {
  public ImageButtonDisableFilter() {
	canFilterIndexColorModel = true;
  }

  public int filterRGB(int x, int y, int rgb) {
	return (rgb & 0xFFFFFF) | 0x80000000;
  }
}
