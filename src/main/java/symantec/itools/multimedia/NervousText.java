package symantec.itools.multimedia;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Tired of displaying static text in your programs? Don't you wish
 * you could draw shaky, nervous text? What you need is a NervousText
 * bean. While it is shown and not paused, the Nervous Text redraws
 * its letters at slightly random positions.
 * Set the Text property and instantly impart nervous tension
 * into your program.
 */

public class NervousText extends Canvas implements Runnable {

    /**
     * Constructor. The Nervous Text appears initially with the text
     * &quot;text&quot;. You can change the string displayed using the
     * Text property.
     */
	public NervousText() {
		super();
		setText("text");
	}


	// member variables
	String text;
	char[] separated;
	boolean paused = false;
	Thread jitter;

	//
	// addNotify - called when the component gets its peer - start the thread
	//
	public void addNotify() {
		super.addNotify();
		// Each addNotify starts a fresh thread. removeNotify stops it and clears the reference.
		jitter = new Thread(this);
		jitter.start();
	}

	//
	// removeNotify - kill the threads
	//
	public synchronized void removeNotify() {
		if (jitter != null) {
			jitter.stop();
			jitter = null;
		}
		super.removeNotify();
	}

	//
	// these methods correctly handle the threads when
	// the show / hide methods are called
	//
	public synchronized void show() {
		super.show();
		if (isVisible()) {
			if (jitter != null) {
				jitter.resume();
			}
		}
	}
	public synchronized void hide() {
		super.hide();
		if (!isVisible()) {
			if (jitter != null) {
				jitter.suspend();
			}
		}
	}


    /**
     * @see #getText
     */
	public void setText(String s) {
		text = s;
		// s must not be null, since text.length() is called on it. The text is split into chars
		// once here so paint can draw one letter at a time.
		separated = new char[text.length()];
		text.getChars(0, text.length(), separated, 0);
	}

    /**
     * <b>Text</b> is the string that is displayed.
     */
	public String getText() { return(text); }


	//
	// THREAD METHODS
	//

	public void run() {
		// Never exits by itself; the thread ends only through removeNotify.
		while (true) {
			if (!paused) {
				try {
					java.lang.Thread.sleep(150);
				} catch (Exception e) {}
				repaint();
			}
		}
	}


    /**
     * @see #setPaused
     */
	public void pause(boolean b) { paused = b; }

    /**
     * @see #setPaused
     */
	public boolean isPaused() { return(paused); }

    /**
     * Alternate method of pausing or resuming the Thread. Calling this
     * has the same effect as calling the pause method.
     */
	public void setPaused(boolean b) { paused = b; }


	//
	// PAINT AND DRAWING METHODS
	//

	public void paint(Graphics g) {
		int x,y;
		Dimension d = size();
		int length = text.length();

		g.clipRect(0,0,d.width,d.height);
		for(int n = 0; n < length; n++)
		{
			// Letter n is placed at 20*n plus 0–9 pixels of jitter, and the baseline at 36–45. For
			// example, letter 3 lands between x 60 and 69.
			x = (int) (Math.random() * 10 + 20 * n);
			y = (int) (Math.random() * 10 + 36);
			g.drawChars(separated, n, 1, x, y);
		}
	}
}
