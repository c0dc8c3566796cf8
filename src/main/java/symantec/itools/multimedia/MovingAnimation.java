package symantec.itools.multimedia;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * The moving animation shifts images from side-to-side as the user
 * lets them be displayed. The rate of the shift is displayed in the
 * Shift-offset variable.
 */

public class MovingAnimation extends Animator implements Runnable {

    /**
     * Default constructor. The animation bean starts out
     * empty until an array of images is loaded into it.
     */
	public MovingAnimation() {
		super();
		loopslot = 0;
		curOffset = 0;
		forever = true;
	}

    /**
     * The direction and speed of image movement.  Negative values
     * move the image to the left; positive values move the image to
     * the right.
     */
	public void setShiftOffset(int i) { shiftOffset = i; }
	public int getShiftOffset() { return(shiftOffset); }


	// our private variables
	int loopslot;
	int shiftOffset = 10;
	private int curOffset;


    /**
     * The main animation loop. Advances one image slot every
     * delay milliseconds and shifts the offset after each full
     * pass through the images.
     */
	public void run() {
		int loopCt;
		// set the thread priority
		Thread.currentThread().setPriority(4);
		//
		// Main Animation loop
		//
		Dimension d = size();
		// we won't move unless we have more than one image
		int nImages = images.size();
		if (nImages > 1) {
			// moving left starts at the right
			if (shiftOffset < 0) {
				curOffset = d.width - maxWidth;
			}
			loopCt = 0;
			while (true) {
				// advance to the next image slot
				loopslot++;
				if (loopslot >= nImages) {
					loopCt++;
					if ((loopCt > numLoops) && !forever) {
						return;
					} else
						loopslot = 0;
					// shift offset moves the image left or right
					curOffset += shiftOffset;
					if (curOffset < 0) {
						// if we've shifted completely out of view
						// reset our offset to start at right
						curOffset = d.width - maxWidth;
					} else {
						// if we've gone far enough to the right
						// that we aren't visible, restart
						if ((curOffset + maxWidth) > d.width) {
							curOffset = 0;
						}
					}
				}
				// calls paint
				repaint();

				// wait for delay milliseconds, stop if interrupted
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	// images start to be scanned in imageUpdate when they're loaded in
	// return true to schedule the next update, return false to stop the
	// thread
	public boolean imageUpdate(Image image, int infoflags, int x, int y, int w, int h) {
		if (((infoflags & (ALLBITS | FRAMEBITS | SOMEBITS)) != 0) && (images != null) && 
			(loopslot < images.size()) && (((AnimatorImage) images.elementAt(loopslot)).image == image)) {
			
			// the current image has new data - schedule a repaint
			// within 100 milliseconds
			repaint(100L);
		}
		return ((infoflags & (ALLBITS | ERROR)) == 0);
	}

	// draws the current image at the current offset
	public void paint(Graphics g) {
		if (images != null) {
			if (loopslot < images.size()) {
				Image im = ((AnimatorImage) images.elementAt(loopslot)).image;
				if (im != null) {
					g.drawImage(im, curOffset, 0, this);
				}
			}
		}
	}
}
