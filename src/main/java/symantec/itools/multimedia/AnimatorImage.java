package symantec.itools.multimedia;

import java.awt.Image;
import java.net.URL;

// very simple class to contain association of images, URLs, and status information
// Used internally by Animator
class AnimatorImage {
	public AnimatorImage(URL u, Image i, boolean l) {
		url = u;
		image = i;
		loaded = l;
	}
	URL url;
	Image image;
	boolean loaded;
}
