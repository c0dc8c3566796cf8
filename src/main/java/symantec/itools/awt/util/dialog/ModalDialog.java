/*
 * Both constructors fix DialogBox's modal flag to true; the one without a title uses an empty
 * title.
 */
package symantec.itools.awt.util.dialog;

import java.awt.Frame;

// A modal dialog box

public class ModalDialog extends DialogBox {

    public ModalDialog(Frame parent) {
		super(parent, true);
	}
    public ModalDialog(Frame aParent, String title) {
        super(aParent, title, true);
	}      
}
