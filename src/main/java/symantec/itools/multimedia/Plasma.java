package symantec.itools.multimedia;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.IndexColorModel;
import java.awt.image.MemoryImageSource;

import symantec.beans.Beans;
import symantec.itools.lang.OS;

/**
 * The Plasma animates a colored display.
 * <br><br>
 * It has one Property:
 * <ul>
 * <li>
 * <b>PreviewMode</b> - If enabled, causes the Plasma to appear
 * in animation while the bean is in design mode. If this property
 * is set to its default, disabled, the animation pauses until
 * run time.
 * </ul>
 * The animation can be paused and resumed with stopPlasma and
 * startPlasma.
 */                       

public class Plasma extends Canvas implements Runnable {

    /**
     * Constructor. Sets up the palette and cosine table.
     */
	public Plasma() {
		xpoints = new int[5];
		ypoints = new int[5];
		red = new byte[128];
		green =new byte[128];
		blue = new byte[128];
		// default palette used by the iComponents
		dopalette();
		// 7 bits gives 128 entries, matching the 128-entry palette arrays.
		cModel = new IndexColorModel(7,128, red, green, blue);
    	costab = new byte[256];
    	setupcos();
		createBuffer();
	}

	void createBuffer() {
		dim = size();
		// the buffer holds 100 extra lines beyond the visible display
		buffer = new byte[dim.width * (dim.height+100)];
		img = null;
	}

	// variables for our plasma
	int[] xpoints, ypoints;
	byte[] red, green, blue, buffer, costab;
	Dimension dim;
	IndexColorModel cModel;
	Image img;
	/**
	 * These offsets are bytes, so they wrap at 256, the same period as costab. drawplasma masks
	 * them with & 255 when indexing.
	 */
	byte x1,x2,y1,y2,x1mod = 6,x2mod = 8,y1mod = 6,y2mod = 4;

	//
	// variables for our thread
	//
	volatile boolean keepGoing = true;
	boolean suspended = false;
	boolean stopThread = false;
	boolean threadStopped = false;
	volatile Thread displayThread;

	//
	// addNotify - called when the component gets its peer - start the thread
	//
	public synchronized void addNotify() {
		super.addNotify();
		keepGoing = true;
  		// create the display thread
		displayThread = new java.lang.Thread(this);
		displayThread.setPriority(Thread.MIN_PRIORITY);
		displayThread.start();
	}

	//
	// removeNotify - kill the threads
	//
	public synchronized void removeNotify() {
		// run() checks keepGoing once per loop. Resuming at top priority lets a suspended thread
		// reach that check. The wait below returns only after run() has set displayThread to null.
		keepGoing = false;
		stopThread = false;
		// need to bring to top priority to ensure that
		// it gets run so that the check of keepGoing occurs
		if (displayThread != null) {
			displayThread.setPriority(Thread.MAX_PRIORITY);
			displayThread.resume();
		}
		while (displayThread != null) {
			try {
				// sleep for 40 ms and then test again
				java.lang.Thread.sleep(40);
			} catch (Exception ignored) {
			}
		}
		super.removeNotify();
	}

	public void startPlasma() {
		suspended = false;
		show();
	}
	public void stopPlasma() {
		suspended = true;
	}

	//
	// these methods correctly handle the threads when
	// the show / hide methods are called
	//
	public synchronized void show() {
		if (displayThread != null) {
			// hide() asked the thread to park. If it has not yet suspended itself (threadStopped
			// false), clearing the request is enough and it must not be resumed.
			if (stopThread) {
				stopThread = false;
				if (!threadStopped)
					return;
			}
			displayThread.setPriority(Thread.MAX_PRIORITY);
			displayThread.resume();
		}
	}
	public synchronized void hide() {
		if (!threadStopped && displayThread != null) {
			// The display thread does the actual hiding and suspends itself inside run(). The
			// priority is raised so it acts on the request promptly.
			stopThread = true;
			displayThread.setPriority(Thread.MAX_PRIORITY);
		}
}


	public synchronized void reshape(int x, int y, int width, int height) {
		super.reshape(x, y, width, height);
		// The buffer and image depend on the size, so both are rebuilt for the new dimensions.
		createBuffer();
	}


	private boolean previewMode = false;
    /**
     * @see #getPreviewMode
     */
	public void setPreviewMode(boolean fPreviewMode) {
		previewMode = fPreviewMode;
		invalidate();
	}
    /**
     * If <b>true</b>, the bean animates at design time.
     */
	public boolean getPreviewMode() { return (previewMode); }


	//
	// THREAD METHODS
	//

	public void run() {
		while (keepGoing) {
			if (!stopThread && !suspended && (previewMode || !Beans.isDesignTime())) {
				repaint();		// Ask for the plasma to be redrawn
			}
			if (stopThread) {
				super.hide();
				threadStopped = true;
				displayThread.setPriority(Thread.MIN_PRIORITY);
				displayThread.suspend();
				threadStopped = false;
				// When the resume comes from removeNotify, keepGoing is false and the component is
				// not shown again.
				if (keepGoing) {
					super.show();
					displayThread.setPriority(Thread.MIN_PRIORITY);
				}
			} else if (keepGoing) {
				try {
					java.lang.Thread.sleep(100);
				} catch (Exception ignored) {
				}
			}
		}
		displayThread = null;
	}

	private final int MAX_ITERATION_GC = 25;
	private int iteration;

	public void paint(Graphics g) {
		if (!suspended && (previewMode || !Beans.isDesignTime())) {
			moveplasma();		// Method to move (change parameters)
		}
		// moveplasma nulls img, so each moving frame is redrawn and rebuilt. While suspended, the
		// last image is reused unchanged.
		if (img == null) {
			drawplasma();		// Method to plot
			try {
				img = createImage (new MemoryImageSource(
									  	dim.width,
									  	dim.height,
									  	cModel,
									  	buffer,
									  	0,
									  	dim.width));
			} catch (Exception ignored) {
			}
		}
		if (OS.isMacintosh()) {
			g.clipRect(0,0,dim.width,dim.height);
		}

		// A 1-pixel border is drawn, and the image is drawn at (1,1) inside it, clipped to the
		// inner area.
		g.drawRect(0,0,dim.width-1,dim.height-1);
		g.clipRect(1,1,dim.width-2,dim.height-2);

		if (img != null)
		if (OS.isMacintosh()) {
			g.drawImage(img, 1, 1, null);
		} else {
			g.drawImage(img, 1, 1, this);
		}

		// Force GC every MAX_ITERATION_GC times
		++iteration;
		// The counter runs 1..26 before the reset, so System.gc runs once every 26 paints.
		if ((iteration > MAX_ITERATION_GC)) {
			System.gc();
			iteration = 0;
		}
	}

	/**
	 * Skips the default background clear before each frame.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	public void drawplasma() {
		int     x,y;
		char    tempx,tempx2,tempystart,tempystart2;

		tempystart = (char)y1;
		tempystart2 = (char)y2;

		// each pass fills a block of three rows, four pixels at a time
		for (y=0;y<dim.height*dim.width; y+=(dim.width+dim.width+dim.width))
		{
			tempx = (char) x1;
			tempx2 = (char) x2;
			for (x=0;x<dim.width; x+=4)
			{
				// Each costab entry is between 1 and 31, so the sum of four lies between 4 and
				// 124. That always fits the 128-entry palette.
				buffer[x+ y] = (byte)(costab[tempx & 255] + costab[tempx2 & 255] + costab[tempystart & 255] + costab[tempystart2 & 255]);
				buffer[x+ y + 1] = buffer[x+ y];
				buffer[x+ y + 2] = buffer[x+ y];
				buffer[x+ y + 3] = buffer[x+ y];
				buffer[x+ y + dim.width] = buffer[x+ y];
				buffer[x+ y + dim.width+1] = buffer[x+ y];
				buffer[x+ y + dim.width+2] = buffer[x+ y];
				buffer[x+ y + dim.width+3] = buffer[x+ y];
				buffer[x+ y + dim.width+dim.width] = buffer[x+ y];
				buffer[x+ y + dim.width+dim.width+1] = buffer[x+ y];
				buffer[x+ y + dim.width+dim.width+2] = buffer[x+ y];
				buffer[x+ y + dim.width+dim.width+3] = buffer[x+ y];
				tempx += x1mod;
				tempx2 += x2mod;
			}
			tempystart += y1mod;
			tempystart2 += y2mod;
		}
	}

	public void moveplasma() {
		x1 -= (x1mod*2);
		y1 += (y1mod*2);
		x1 += (byte) (Math.random()*3);
		x2 -= (byte) (Math.random()*4);
		y1 += (byte) (Math.random()*3);
		y2 -= (byte) (Math.random()*5);
		if (img != null)
			img.flush();
		img = null;
	}

	public void dopalette() {
		int i;
		for (i = 0;i<32;i++) {
			red[i] = -1;
			green[i] = 0;
			blue[i] = (byte) (i*8);
		}
		// This loop and the next both cover indexes 64–95, and the later loop's values win. The
		// (byte) casts keep only the low 8 bits, so 255-(i*8) wraps.
		for (i = 32;i<96;i++) {
			red[i] = (byte) (255-(i*8));
			green[i] = (byte) (i*8);
			blue[i] = -1;
		}
		for (i = 64;i<96;i++) {
			red[i] = 0;
			green[i] = -1;
			blue[i] = (byte) (255-(i*8));
		}
		for (i = 96;i<128;i++) {
			red[i] = (byte) (i*8);
			green[i] = (byte) (255-(i*8));
			blue[i] = 0;
		}
	}
	public void setupcos() {
		int i;
		for (i=0;i<256;i++)
			costab[i] = (byte) (16.0 + 15.0*Math.cos(i*360.0/255.0/180.0*Math.PI));
	}
}
