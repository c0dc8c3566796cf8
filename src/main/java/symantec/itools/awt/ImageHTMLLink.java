package symantec.itools.awt;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Component;
import java.awt.Event;
import java.net.URL;

/**
 * A subclass of <code>ImageButton</code> that brings up a new page in
 * the browser window when pushed.
 */

  
public class ImageHTMLLink extends ImageButton {

  /**
   * <code>url</code> relates a <code>java.net.URL</code> to
   * this component
   */
  protected URL url;
  /**
   * <code>context</code> relates an applet context to
   * this component.
   */  
  protected AppletContext context;

  /**
   * A null or empty frame name sends the page to the whole browser window rather than a named
   * frame.
   */
  protected String frame = null;
	

  /**
  * Gets the URL associated with this html link.
  *
  * @return the <code>java.net.URL</code> associated
  * with this component
  */  
  public URL getURL() {
    
	return(url);
  }

  /**
	* Sets the URL associated with this html link.
	*
	* @param url a <code>java.net.URL</code> reference
	* that points to the url targeted by this
	* html link.
	*/
  
  public void setURL(URL url) {
    
	this.url = url;
	// Looks up the applet context again here, so a URL set after the link is placed in an applet
	// can be shown.
	validate();
  }

  /**
	* Sets the Frame associated with this html link.
	*
	* @param frame the frame name.
	*/
  
  public void setFrame(String frame) {
	this.frame = frame;
  }

  /**
	* Gets the Frame associated with this html link.
	*
	* @return the frame name to be used, or null if 
	* no frame is specified.
	*/
  
  public String getFrame() {
	return frame;
  }


  /**
   * Shows the URL in the browser, in the named frame if one is set.
   *
   * @return true if the URL was loaded, false otherwise
   */

  public boolean action(Event evt, Object o) {  
    
	// Stays false until validate has found an applet ancestor; the event is then reported as not
	// handled.
	if(context != null) {  
      
	  if(frame == null || frame.length() == 0)
		context.showDocument(url); // show the document in the entire browser window
      else
		context.showDocument(url, frame); // the named frame.

	  return(true);
    }
    else
      return(false);    // no applet context available
   }


  /**
   * Grabs the current applet context that this object is associated with.
   * It walks up the component tree and retrieves the context of the
   * first applet it finds.
   */  

  public void validate() {
	// Stops at the first Applet going up; with no Applet above, the earlier context is kept.
	for (Component c = getParent(); c != null; c = c.getParent()) {
		if (c instanceof Applet) {
			setAppletContext(((Applet) c).getAppletContext());
			return;
		}
	}
  }  

  protected void setAppletContext(AppletContext context) {
    
	this.context = context;
  }
}
