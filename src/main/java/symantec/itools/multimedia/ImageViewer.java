package symantec.itools.multimedia;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * The ImageViewer is a Container Bean which contains only one
 * item: the image.
 * Properties of the ImageViewer include whether the Image should
 * be centered, and the URL of the Image to display. To set the
 * URL, just set the URL's filename property. URLs can also be 
 * set by passing in URL objects.
 */

public class ImageViewer extends Canvas {
	// values for the image and its filename
	protected Image image;
	protected String fileName;
	protected URL url;
	protected boolean centerMode;
 
    /**
     * Default no-arg constructor. Creates instance but
     * sets no image to display.
     */
	public ImageViewer() {
		image = null;
		fileName = null;
	}

    /**
     * Construct a viewer object with a specified file.
     * @param s
     */
	public ImageViewer(String s) throws MalformedURLException {
		// Constructing a URL here makes a malformed name throw from the constructor; setFileName
		// alone would ignore it and leave the viewer empty.
		new URL(s);		// refuses a malformed name
		setFileName(s);
	}
	public ImageViewer(URL url) {
		setURL(url);
	}
	public ImageViewer(Image img) {
		setImage(img);
	}

	// property set/get methods
	public void setFileName(String s) {
		try {
			setURL(new URL(s));
			// Must follow setURL, which goes through setImage and resets fileName to null;
			// assigning it first would be wiped out.
			fileName = s;
		} catch (MalformedURLException ignored) {
		}
		repaint();
	}
	public String getFileName() { return(fileName); }


	public void setURL(URL url) {
		this.url = url;
		fileName = null;
		Image newImage = getToolkit().getImage(url);
		if (newImage != null) {
			setImage(newImage);
			repaint();
		}
	}
	public URL getURL() { return(url); }


	public void setCenterMode(boolean b) {
		centerMode = b;
		invalidate();
		repaint();
	}
	public boolean getCenterMode() { return(centerMode); }

	public void setImage(Image img) { 
		fileName = null;
		image = img; 
		if (image != null) {
			try {
				// Get the images we're going to use
				MediaTracker tracker = new MediaTracker(this);
				tracker.addImage(image, 0); 
				// Wait for the image to load
				tracker.waitForID(0); 
			} catch (InterruptedException ignored) {
			}
		}
		repaint();
	} 

	public Image getImage() { return image; }


	public void paint(Graphics g) {
		int xOffset, yOffset;
		if (image != null) {
			Dimension d = size();
			g.clipRect(0,0,d.width, d.height);
			xOffset = 0;
			yOffset = 0;
			if (centerMode) {
				// Example: a 200-wide viewer showing a 120-wide image gives xOffset 40. A larger
				// image gives a negative offset and is cropped equally on both sides by the clip.
				xOffset += (d.width - image.getWidth(this))/2;
				yOffset += (d.height - image.getHeight(this))/2;
			}
			g.drawImage(image, xOffset, yOffset, this);
		}
	}


	public Dimension preferredSize() {
		if (image != null) 
			return(new Dimension(image.getWidth(this), image.getHeight(this)));
		else
			return(new Dimension(10,10));
	}


	public Dimension minimumSize() {
		return (preferredSize());
	}
}
