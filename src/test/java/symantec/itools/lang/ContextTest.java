/*
 * Checks that Context reports an application, with the working folder as document base, until an
 * applet is set, and that a document base set afterwards is what it returns.
 */
package symantec.itools.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.net.URL;

import org.junit.Test;

public class ContextTest {
	@Test
	public void anApplicationsDocumentBaseIsItsFolderUntilOneIsSet() throws Exception {
		// Context is reached through static calls, so the application checks must come before
		// setApplet turns isApplication false.
		assertTrue(Context.isApplication());
		// The default base is the file URL of user.dir with a trailing slash.
		assertEquals(new URL("file://" + System.getProperty("user.dir") + "/"), Context.getDocumentBase());
		Applet applet = new Applet();
		Context.setApplet(applet);
		assertTrue(Context.isApplet());
		assertFalse(Context.isApplication());
		assertEquals(applet, Context.getApplet());
		URL base = new URL("file:/tmp/pages/");
		Context.setDocumentBase(base);
		assertEquals(base, Context.getDocumentBase());
	}
}
