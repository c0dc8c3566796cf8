/*
 * Checks that a DialogBox shown over a frame is centred on it and is disposed either by its OK
 * button's action or by a window-closing event, and that a ModalDialog is modal.
 */
package symantec.itools.awt.util.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import org.junit.Test;

import symantec.itools.Ui;

public class DialogBoxTest {
	@Test
	public void aDialogShowsCentredOnItsFrameAndClosesByOkOrTheWindow() throws Exception {
		Frame frame = new Frame();
		DialogBox[] d = new DialogBox[2];
		// The frame and both dialogs are built and shown on the event thread, so their positions
		// are settled before the asserts below read them.
		EventQueue.invokeAndWait(() -> {
			frame.setBounds(100, 100, 400, 300);
			frame.setVisible(true);
			d[0] = new DialogBox(frame, "Note", false);
			d[0].okButton = new Button("OK");
			d[0].add(d[0].okButton);
			d[0].setSize(100, 50);
			d[0].show();
			d[1] = new DialogBox(frame);
			d[1].setSize(100, 50);
			d[1].show();
		});
		// The frame spans x 100 to 500 and y 100 to 400, so a 100 by 50 dialog centred on it sits
		// at 100 + (400 - 100) / 2 = 250 and 100 + (300 - 50) / 2 = 225.
		assertEquals(250, d[0].getX());
		assertEquals(225, d[0].getY());
		Ui.dispatch(new ActionEvent(d[0].okButton, ActionEvent.ACTION_PERFORMED, "OK"));
		assertFalse(d[0].isDisplayable());
		Ui.dispatch(new WindowEvent(d[1], WindowEvent.WINDOW_CLOSING));
		assertFalse(d[1].isDisplayable());
		assertTrue(new ModalDialog(frame, "Wait").isModal());
		EventQueue.invokeAndWait(() -> frame.dispose());
	}
}
