/*
 * Runs the library's controls in Ui's applet frame, a new frame for each test. Links record in
 * Ui.documents what they ask the applet context to show, spinners step through their values,
 * masked fields get real key presses from a Robot, and a button shows its info tip.
 */
package symantec.itools.awt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static symantec.itools.Ui.click;
import static symantec.itools.Ui.documents;
import static symantec.itools.Ui.mouse;
import static symantec.itools.Ui.waitFor;

import java.awt.Button;
import java.awt.Label;
import java.awt.Robot;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import symantec.itools.Ui;
import symantec.itools.awt.util.edit.PostalCode;
import symantec.itools.awt.util.edit.USLongDistPhoneNumber;
import symantec.itools.awt.util.edit.ZipCode;

public class ControlsTest {
	/**
	 * documents is static and shared, so it is emptied before each test.
	 */
	@Before
	public void clear() {
		documents.clear();
	}

	@After
	public void close() throws Exception {
		Ui.close();
	}

	@Test
	public void aLabelLinkShowsItsBorderWhileTheMouseIsOverItAndItsUrlWhenClicked() throws Exception {
		LabelHTMLLink link = new LabelHTMLLink();
		link.setText("Home");
		link.setURL(new URL("http://localhost/home.html"));
		Ui.show(link);
		mouse(link, MouseEvent.MOUSE_ENTERED);
		assertTrue(link.inButton);
		click(link);
		// A one-argument showDocument is stored as the URL itself, hence toString; once a frame is
		// set, the proxy stores the string "URL in frame".
		assertEquals("http://localhost/home.html", documents.elementAt(0).toString());
		link.setFrame("main");
		click(link);
		assertEquals("http://localhost/home.html in main", documents.elementAt(1));
		link.setURL(new URL("http://localhost/next.html"));
		click(link);
		assertEquals("http://localhost/next.html in main", documents.elementAt(2));
		mouse(link, MouseEvent.MOUSE_EXITED);
		assertFalse(link.inButton);
	}

	@Test
	public void anInvisibleLinkOverALabelShowsItsUrlWhenClicked() throws Exception {
		Label label = new Label("under");
		InvisibleHTMLLink link = new InvisibleHTMLLink();
		link.setURL(new URL("http://localhost/a.html"));
		Ui.show(link, label);
		link.reshape(label.location().x, label.location().y, 40, 20);
		click(link);
		assertEquals(1, documents.size());
		link.setURL(new URL("http://localhost/c.html"));
		click(link);
		assertEquals("http://localhost/c.html", documents.elementAt(1).toString());
	}

	@Test
	public void anImageLinkShowsItsUrlWhenClicked() throws Exception {
		ImageHTMLLink link = new ImageHTMLLink();
		link.setImage(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB));
		link.setURL(new URL("http://localhost/b.html"));
		Ui.show(link);
		click(link);
		assertEquals(1, documents.size());
		link.setURL(new URL("http://localhost/d.html"));
		click(link);
		assertEquals("http://localhost/d.html", documents.elementAt(1).toString());
	}

	@Test
	public void aListSpinnerStepsThroughItsItemsFromItsButtons() throws Exception {
		ListSpinner spinner = new ListSpinner();
		spinner.setListItems(new String[] { "red", "green", "blue" });
		Spinner plain = new Spinner();
		plain.setMax(3);
		Ui.show(spinner, plain);
		// addNotify wrote the count into the field when the frame was shown, so it reads 0 before
		// any press.
		assertEquals("0", plain.textField.getText());
		Button inc = spinner.buttons.incButton, dec = spinner.buttons.decButton;
		assertTrue(inc.getX() > dec.getX());
		assertEquals("red", spinner.textField.getText());
		// The third press on inc finds the last item and leaves it; three presses on dec then go
		// blue, green, red and stop at red, the first.
		String[] after = { "green", "blue", "blue" };
		for (String text : after) {
			Ui.dispatch(new ActionEvent(inc, ActionEvent.ACTION_PERFORMED, ">"));
			assertEquals(text, spinner.textField.getText());
		}
		for (int i = 0; i < 3; i++)
			Ui.dispatch(new ActionEvent(dec, ActionEvent.ACTION_PERFORMED, "<"));
		assertEquals("red", spinner.getCurrentText());
	}

	/**
	 * Sends real key presses to the field once it has focus. A letter's extended key code is its
	 * unshifted key, so letters arrive in lower case. The idle wait and pause let the queued key
	 * events be handled before the text is read.
	 */
	static String type(TextField field, String keys) throws Exception {
		Robot robot = new Robot();
		robot.setAutoDelay(20);
		field.requestFocus();
		waitFor(() -> field.hasFocus());
		for (char c : keys.toCharArray()) {
			robot.keyPress(KeyEvent.getExtendedKeyCodeForChar(c));
			robot.keyRelease(KeyEvent.getExtendedKeyCodeForChar(c));
		}
		robot.waitForIdle();
		Thread.sleep(200);
		return field.getText();
	}

	@Test
	public void maskedFieldsTakeWhatFitsTheirMask() throws Exception {
		ZipCode zip = new ZipCode();
		USLongDistPhoneNumber phone = new USLongDistPhoneNumber();
		PostalCode postal = new PostalCode();
		Ui.show(zip, phone, postal);
		// The letter a is refused where the zip code wants a digit, and the keys after the fifth
		// digit add nothing. The phone and postal fields insert their literals themselves and show
		// letters in upper case.
		assertEquals("85287", type(zip, "8a5287-1"));
		assertEquals("(602) 555-0199", type(phone, "6025550199"));
		assertEquals("K1A-0B1", type(postal, "k1a0b1"));
	}

	@Test
	public void aButtonShowsItsInfoTipWhileTheMouseIsOverIt() throws Exception {
		LabelButton button = new LabelButton("Go", LabelButton.ALIGN_CENTERED, LabelButton.BEVEL_LINE);
		button.setInfoTip("Starts the flow");
		Ui.show(button);
		// A BufferedImage's graphics start out white, so the fill paints the image white; any pure
		// black pixel two pixels in from the edge means paint drew the label.
		BufferedImage shot = new BufferedImage(button.getWidth(), button.getHeight(), BufferedImage.TYPE_INT_RGB);
		shot.getGraphics().fillRect(0, 0, button.getWidth(), button.getHeight());
		button.paint(shot.getGraphics());
		boolean label = false;		// the label shows while the mouse is away
		for (int x = 2; x < button.getWidth() - 2; x++)
			for (int y = 2; y < button.getHeight() - 2; y++)
				label |= (shot.getRGB(x, y) & 0xffffff) == 0;
		assertTrue(label);
		mouse(button, MouseEvent.MOUSE_ENTERED);
		waitFor(() -> InfoTipManager.getInfoTipPanel().isVisible());
		// drawInfoTip climbs to the container with no parent, here Ui's frame, and adds the tip
		// panel there; the tip panel's first component is the label with the tip text.
		assertEquals(Ui.frame, InfoTipManager.getInfoTipPanel().getParent());
		assertEquals("Starts the flow", ((Label) InfoTipManager.getInfoTipPanel().getComponent(0)).getText());
		mouse(button, MouseEvent.MOUSE_EXITED);
		// mouseExit hides the tip because doInfoTip was set on entry.
		assertFalse(InfoTipManager.getInfoTipPanel().isVisible());
	}
}
