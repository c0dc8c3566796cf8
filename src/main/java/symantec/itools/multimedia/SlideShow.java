package symantec.itools.multimedia;

import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.net.URL;
import java.util.Vector;

/**
 * The Slide Show is a multiple-image viewer. When it advances from one
 * image to another it delivers an ACTION_EVENT to its parent,
 * carrying the index of the new image as an Integer.
 */

public class SlideShow extends Panel {

    /**
     * Constructor. No image is displayed until one is added.
     */
	public SlideShow() {
		imageViewer = new ImageViewer();
		imageIndex = 0;
	}


	//
	// Member Variables
	//
	private int imageIndex;
	private ImageViewer imageViewer;
	private Vector urlList = new Vector();
	private Vector images = new Vector();
	private Vector descriptions = new Vector();

	//
	// called automatically when the first file is entered into the
	// urlList vector. Loads and displays the first image and adds
	// the viewer to the panel.
	//
	public void display() {
		// Runs only when the first URL is added, after index 0 of images has received its null
		// placeholder. The viewer is added to the panel only here.
		imageIndex = 0; 
		// loads the image and displays in the viewer
		try {
			images.setElementAt(getToolkit().getImage((URL)urlList.elementAt(0)), imageIndex);
			imageViewer.setImage((Image)images.elementAt(0));
			add(imageViewer);
			repaint();
			validate();
		} catch (Exception ignored) { 
			System.err.println("Error in SlideShow: Couldn't get image " + ((URL)urlList.elementAt(imageIndex)).toString());
		}
	}


    /**
     * The number of images available in the SlideShow. You can use
     * this property to cycle through the set array of images using
     * a control on our form.
     */
	public int getNumberOfImages() {
		return(urlList.size());
	}
	public int getCurrentImageIndex() {
		return(imageIndex);
	}


    /**
     * Add an Image and Description to the end of the SlideShow's
     * queue of images and descriptions.
     * @param u URL of the image.
     * @param desc Descriptive text presented for the image.
     */
	public int addImageAndDescription(URL u, String desc) {
		urlList.addElement(u);
		descriptions.addElement(desc);
		images.addElement(null);
		// urlList, descriptions and images stay parallel, so the same index refers to one slide in
		// all three.
		int num = urlList.size()-1;
		if (num == 0) {
			display();
		}
		return(num);
	}

    /**
     * Get the URL of a particular image in the SlideShow's array.
     * @param indx The slot number of the URL. 
     * @return URL corresponding to the slot number indicated.
     */
	public URL getURL(int indx) {
		return((URL)urlList.elementAt(indx));
	}

    /**
      * @return Description string associated with the given image.
      */
	public String getDescription(int indx) {
		return((String)descriptions.elementAt(indx));
	}
    /**
      * Associate a string description with an image in the slideshow.
      * @param indx Integer representing the slot number of the 
      * associated image.
      * @param str Descriptive text presented for the image.
     */
	public void setDescription(int indx, String str) {
		descriptions.setElementAt(str, indx);
	}


    /**
     * @return Boolean indicating whether the displayed image is
     * at the end of the SlideShow's image array.
     */
	public boolean isAtLastImage() {
		// On an empty list, size-1 is -1, so this is true and nextImage does nothing.
		if (imageIndex >= (urlList.size() - 1))
			return(true);
		else
			return(false);
	}


    /**
     * @return Boolean indicating whether the displayed image is
     * at the top of the SlideShow's image array.
     * @see #previousImage
     */
	public boolean isAtFirstImage() {
		if (imageIndex == 0)
			return(true);
		else
			return(false);
	}

    /**
      * Move the displayed image forward one.
      * @return The index of the image displayed.
      */
	public int nextImage() {
		int newIndex;
		if (!isAtLastImage()) {
			imageIndex++;
			newIndex = setImage(imageIndex);
			// The event follows the image change and carries the new index. The SlideShow must
			// already have a parent.
			getParent().deliverEvent(new Event(this,Event.ACTION_EVENT,(new Integer(imageIndex))));
			return(newIndex);
		}
		return (imageIndex);
	}


    /**
      * Display the previous image in the SlideShow.
      * @return The index of the image displayed.
      * @see #isAtFirstImage
      */
	public int previousImage() {
		int newIndex;
		if (!isAtFirstImage()) {
			imageIndex--;
			newIndex = setImage(imageIndex);
			getParent().deliverEvent(new Event(this,Event.ACTION_EVENT,(new Integer(imageIndex))));
			return(newIndex);
		}
		return (imageIndex);
	}


    /**
      * @return The index value for the image which is ultimately 
      * displayed.
      */
	public int setImage(int indx) {
		// An out-of-range index leaves the current slide in place but still repaints and returns
		// the current index.
		if ((indx >= 0) && (indx < urlList.size())) {
			try {
				imageIndex = indx;
				// Images are fetched on first view and cached in the images vector. The viewer's
				// setImage then waits until the image has loaded.
				if (images.elementAt(imageIndex) == null) {
					images.setElementAt(getToolkit().getImage((URL)urlList.elementAt(imageIndex)), imageIndex);
				}
			} catch (Exception ignored) { 
				System.err.println("Error in SlideShow: Couldn't get image " + ((URL)urlList.elementAt(imageIndex)).toString());
			}
			imageViewer.setImage((Image)images.elementAt(imageIndex));
		}
		repaint();
		return(imageIndex);
	}


	public Dimension preferredSize() {
		Dimension d = imageViewer.preferredSize();
		return (new Dimension(d.width, d.height));
	}
	/**
	 * The viewer fills the panel, so it is repainted along with it.
	 */
	public void repaint() {
		super.repaint();
		imageViewer.repaint();
	}
	public void update(Graphics g) {
		paint(g);
	}


	/**
	 * Replaces the first image of the SlideShow with the given URL,
	 * clearing its description. If the SlideShow is empty the URL is
	 * added as the first image. Passing <code>null</code> clears the
	 * viewer and removes all images and descriptions.
	 * @param u The URL to be displayed
	 */
	public void setFirstImage(URL u) {
		if (u == null) {
			imageViewer.setImage(null);
			imageIndex = 0;
			// Fresh vectors leave the viewer in the panel showing nothing. The next
			// addImageAndDescription sees size 0 and runs display() again.
			urlList = new Vector();
			images = new Vector();
			descriptions = new Vector();
		} else {
			if (urlList.size() != 0) {
				urlList.setElementAt(u, 0);
				descriptions.setElementAt("", 0);
				// Clearing the cached image forces setImage(0) to fetch the new URL.
				images.setElementAt(null, 0);
				setImage(0);
			} else {
				// no images yet - add this one as the first
				addImageAndDescription(u, "");
			}
		}
	}
}
