package symantec.itools.multimedia;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import symantec.beans.Beans;

/**
 * Shows its images one after another on its own thread, waiting delay milliseconds before each
 * frame.
 */
public class Animator extends Canvas implements Runnable {

    public Animator() {
		numLoops = 1;					// default
		forever = true;
		images = new Vector();			// We create it right away - this is known 'good'
		currentImage = null;			// No current image either
		clearFrame = false;
		previewMode = false;
    }
    public void setDelay(int newDelay) {
		delay = newDelay;
    }
    public int getDelay() {
		return delay;
    }
    public void setNumLoops(int newLoops) {
		numLoops = newLoops;
    }
    public int getNumLoops() {
		return numLoops;
    }
    public void setRepeatMode(boolean repeatMode) {
		forever = repeatMode;
    }
    public boolean getRepeatMode() {
		return forever;
    }
    /**
     * Blocks until the image has loaded, and an interrupt is ignored. The maxima only ever grow,
     * even across setImageList, and they set the preferred size.
     */
    void imageLoadWait(Image im) {
		// here we load the image and wait
		MediaTracker tracker = new MediaTracker(this);
		tracker.addImage(im, 0);
		try { 
			tracker.waitForAll();
		}
		catch (InterruptedException e) {
		}
		int w = im.getWidth(this);
		if (w > maxWidth)			// Is this image wider than the rest?
			maxWidth = w;			// If so, save the max-width
		int h = im.getHeight(this);
		if (h > maxHeight)			// Again, if this image is taller
			maxHeight = h;			// save the larger height for returning in preferred size
    }
    public synchronized void addImage(URL url) {
		Image im = getToolkit().getImage(url);
		// The first image is always loaded so there is a size to report. At design time outside
		// preview mode, the rest wait until run reaches them.
		boolean loaded = (images.size() == 0 || previewMode || ! Beans.isDesignTime());

		if (loaded)							// If we're going to load this one immediately
			imageLoadWait(im);				// deal with it

		images.addElement(new AnimatorImage(url, im, loaded));
    }
    public synchronized void setImageList(URL[] ray) {
		boolean wasActive = (displayThread == null)	? false : true;
		if (wasActive) {				// If there was an active display thread, stop it
			stopAnimation();
			displayThread = null;
		}
		currentImage = null;			// We don't currently have ANY current image!
		images = new Vector();			// delete any we're holding
		for (int i = 0; i < ray.length; i++)
			addImage(ray[i]);			// addImage handles the loading according to previewMode

		if (wasActive ||					// if the animator was running... we'll start it again
			previewMode ||					// OR if we're in preview mode
			! Beans.isDesignTime()) {		// OR if we aren't in design mode 
			startAnimation();				// start the thread AND...
		} else if (ray.length > 0) {		// if there is at least one item
			// Only reached at design time outside preview mode. This first image was already
			// loaded by addImage, because the list was empty when it was added.
			currentImage = ((AnimatorImage)images.elementAt(0)).image;
		}	// automatically fall through and display with normal repaint()
		repaint();					// the user wants to see this new image list!
    }
    public synchronized URL[] getImageList() {
		URL[] ray = new URL[images.size()];

		int i = 0;
		for (Enumeration e = images.elements(); e.hasMoreElements(); )
			ray[i++] = ((AnimatorImage)e.nextElement()).url;

		return ray;
    }
    public void setClearFrame(boolean wantClear) {
		clearFrame = wantClear;
    }
    public boolean getClearFrame() {
		return clearFrame;
    }
    public void startAnimation() {
    	if (displayThread == null) {
    		displayThread = new Thread(this);	// Otherwise start a thread for us...
			displayThread.start();
			
    	}
    }
    public void stopAnimation() {
 		if (displayThread != null) {			// Stop the current thread, if any
			displayThread.stop();
			displayThread = null;
		}
    }
    /**
     * Ignored outside design time, where the animation does not depend on preview mode.
     */
    public void setPreviewMode(boolean newPreviewMode) {
		if (Beans.isDesignTime()) {
			previewMode = newPreviewMode;
			if (previewMode) {
				startAnimation();	// previewMode, so display 'live'
			} else {
				stopAnimation();
			}
		}
    }
    public boolean getPreviewMode() {			// is the Animator displaying 'live'
		return previewMode;
    }
    public synchronized void run() {
		// Because forever defaults to true, numLoops only counts once repeat mode is turned off.
		// Otherwise this runs until stopAnimation.
		for (int loops = 0; ((loops < numLoops) || forever); loops++) {
			// wait releases the lock, so addImage and setImageList can run meanwhile. A delay of 0
			// makes wait block until notified.
			if (images.size() == 0)		// nothing to show yet: let the others in
				try { wait(delay); } catch (InterruptedException e) { }
			// The size is read again on each pass because the list may change while this thread
			// waits.
			for (int repeat = 0; repeat < images.size(); repeat++) {
				synchronized(this) {
					try {
					    wait(delay);
					}
					catch (InterruptedException e) {
					}
					AnimatorImage temp = (AnimatorImage) images.elementAt(repeat);
		
					if (temp.loaded == false) { // if it still isn't loaded 
						imageLoadWait(temp.image); 
						// Stored as loaded so later passes skip the blocking wait.
						images.setElementAt(new AnimatorImage(temp.url, temp.image, true), repeat);
						// Here we load the image and re-store it as loaded
					}
					currentImage = temp.image; 
				}
				repaint(); // posts an async. update() request
			}
		}
    }
    public synchronized void paint(Graphics g) {

		if (currentImage != null) // if an image is set to show
			g.drawImage(currentImage, 0, 0, this);
    }
    /**
     * Without clearFrame the background is not cleared, so earlier frames stay visible wherever
     * the new image does not cover them.
     */
    public void update(Graphics g) {
		if (clearFrame) 
			super.update(g);  // We let Canvas/Component clean the frame, then call us to paint normally
		else 
	    	paint(g);						
    }
    public Dimension preferredSize() {
		if ((images == null) || (images.size() == 0))
			return new Dimension(10,10);	// We don't HAVE an image list, so return default size...
		else 
			return new Dimension(maxWidth, maxHeight); // We return maximum size
    }
    public Dimension minimumSize() {
        return preferredSize();
    }
    protected int delay = 500;
    protected int numLoops;
    protected boolean forever;
    protected Vector images;
    protected Image currentImage;
    protected Thread displayThread;
    protected int maxWidth = 0;
    protected int maxHeight = 0;
    protected boolean clearFrame;
    protected boolean previewMode;
}
