/*
 * Turns a label button into a hyperlink that asks the nearest enclosing applet's context to show
 * the stored URL, in the named frame when one is set. The context is found by validate(), which
 * setURL also calls, so clicks do nothing until the component sits inside an applet.
 */
package symantec.itools.awt;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Component;
import java.awt.Event;
import java.net.URL;

public class LabelHTMLLink extends LabelButton {
    protected URL url;
    protected AppletContext context;
    protected String frame = null;


    public URL getURL() {
        return url;
    }

    public void setURL(URL url) {
        this.url = url;
        validate();
    }

    public void setFrame(String frame) {
         this.frame = frame;
    }

    public String getFrame() {
         return frame;
    }

    public boolean action(Event e, Object o) {
        if (context != null) {
            // An empty frame name counts as no frame.
            if (frame != null && frame.length() != 0) {
               context.showDocument(url, frame);
            } else
               context.showDocument(url);

            return true;
        } else {
            // Returning false leaves the event unhandled so AWT passes it on.
            return false;
        }
    }
  
    /**
     * Only the nearest applet ancestor is used; with none, the earlier context stays.
     */
    public void validate() {
        // Walk up the parents to find the enclosing applet and use its context.
        for (Component c = getParent(); c != null; c = c.getParent()) {
            if (c instanceof Applet) {
                setAppletContext(((Applet) c).getAppletContext());
                return;
            }
        }
    }

    protected void setAppletContext(AppletContext c) {
        context = c;
    }
}
