/*
 * Makes a non-resizable AWT dialog that centres itself over its parent each time it is shown and
 * closes itself on OK or window close. handleEvent calls closeDialog (hide, then dispose), then
 * passes every event on to Dialog.
 */
package symantec.itools.awt.util.dialog;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Rectangle;

public class DialogBox extends Dialog {

    public DialogBox(Frame parent) {
		this(parent, false);
	}
    public DialogBox(Frame aParent, boolean modal) {
    	this(aParent, "", modal);
	}
    public DialogBox(Frame aParent, String title, boolean modal) {
		super(aParent, title, modal);
		setResizable(false);
	}
    /**
     * The offset is half the size difference: a parent at x 100, width 400, and a dialog of width
     * 200 give x = 100 + 100 = 200.
     */
    public synchronized void show() {
    	Rectangle parent_bounds = getParent().bounds();
		Rectangle bounds = bounds();
		move(parent_bounds.x + ((parent_bounds.width - bounds.width) / 2),
			 parent_bounds.y + ((parent_bounds.height - bounds.height) / 2));
		super.show();
	}   
    protected void closeDialog() {
		hide();
		dispose();
	}	    
    public boolean handleEvent(Event evt) {
	    if (evt.target == okButton) {
			if (evt.id == Event.ACTION_EVENT) {
			    closeDialog();
			}
		} else if (evt.target == this) {
			if (evt.id == Event.WINDOW_DESTROY) {
				closeDialog();
		    }
		}
		return super.handleEvent(evt);
	}			
    /**
     * handleEvent closes the dialog on an action event from this button.
     */
    protected Button okButton;
}
