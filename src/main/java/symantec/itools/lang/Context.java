package symantec.itools.lang;

import java.applet.Applet;
import java.net.MalformedURLException;
import java.net.URL;

public class Context {

	public static boolean isApplet() {
		if (applet == null)
			return false;
		else
			return true;
	}
	
	public static boolean isApplication() {
		if (applet != null)
			return false;
		else
			return true;		
	}
	
	public static void setApplet(Applet a) {
		applet = a;
		initialized = true;
	}
	
	public static Applet getApplet() {
		return applet;
	}
	
	// Save the argument as the document base and mark the context initialized.
	public static void setDocumentBase(URL documentbase) {
		Context.documentBase = documentbase;
		initialized = true;
	}

	// Initializes our static context for the application case
	// store the documentbase as the default user directory
	private static void initializeApp() {
		StringBuffer work = new StringBuffer(System.getProperty("user.dir"));
		int length = work.length();

		// Turn system slash into normal slash if necessary.
		try {
			char osSlash = System.getProperty("file.separator").charAt(0);
			if (osSlash != '/') {
				for (int i = 0; i < length; i++)
					if (osSlash == work.charAt(i))
						work.setCharAt(i, '/');
			}
		} catch (StringIndexOutOfBoundsException e) {
			// If someone's set the file.separator property to nothing, we
			// ignore it, however.
		}
		
		try {
			documentBase = new URL("file://" + work + "/");
		} catch (MalformedURLException e) {
			// If creating this URL didn't work, nothing we can do: leave it null
		}
	}
	
	// Return the document base from which we were loaded.
	// Initializes the application context on first use, then returns
	// the stored document base if there is one, otherwise the applet's.
	public static URL getDocumentBase() {

		if (!initialized) {
			initializeApp();
			initialized = true;
		}

		if (documentBase != null)
			return documentBase;

		if (applet != null)
			return applet.getDocumentBase();

		return null;
	}

	// an Applet instance (if we are running as an applet)
	private static Applet applet;

	// Our document base (may be the userdir if we are running as an app)
	private static URL documentBase;

	// whether the context has been initialized
	private static boolean initialized;
}
