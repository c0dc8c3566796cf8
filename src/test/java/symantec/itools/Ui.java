package symantec.itools;

import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.lang.reflect.Proxy;
import java.util.Vector;
import java.util.function.BooleanSupplier;

// Shows the library's controls in an applet in a Frame, as a host would, and posts events to them.
public class Ui {
	public static Frame frame;
	// what the applet context of the test's own was asked to show
	public static Vector documents = new Vector();

	public static Applet show(Component... parts) throws Exception {
		// MouseEvent's class set up before any window: the toolkit's thread waits on it while holding AWT's lock
		Class.forName("java.awt.event.MouseEvent");
		Applet applet = new Applet();
		// The context records each showDocument call: the URL object alone, or the string "url in
		// frame" when a target is given. Every other method returns null.
		Object context = Proxy.newProxyInstance(Ui.class.getClassLoader(), new Class[] { AppletContext.class },
				(p, m, args) -> m.getName().equals("showDocument") ? documents.add(args.length == 1 ? args[0] : args[0] + " in " + args[1]) : null);
		// The stub hands out that context and answers false for boolean methods, because a proxy
		// returning null from a primitive method throws.
		applet.setStub((AppletStub) Proxy.newProxyInstance(Ui.class.getClassLoader(), new Class[] { AppletStub.class },
				(p, m, args) -> m.getName().equals("getAppletContext") ? context : m.getReturnType() == boolean.class ? false : null));
		// The frame is built and shown on the event thread.
		EventQueue.invokeAndWait(() -> {
			frame = new Frame();
			for (Component c : parts)
				applet.add(c);
			frame.add(applet);
			frame.setSize(400, 300);
			frame.setVisible(true);
		});
		// Returns only once the first part is on screen, after waiting about 5 seconds at most.
		waitFor(() -> parts[0].isShowing());
		return applet;
	}

	public static void close() throws Exception {
		EventQueue.invokeAndWait(() -> frame.dispose());
	}

	public static void dispatch(AWTEvent e) throws Exception {
		EventQueue.invokeAndWait(() -> ((Component) e.getSource()).dispatchEvent(e));
	}

	public static void mouse(Component c, int id) throws Exception {
		// Every mouse event is a single button-1 click at (2,2) with no modifiers.
		dispatch(new MouseEvent(c, id, System.currentTimeMillis(), 0, 2, 2, 1, false, MouseEvent.BUTTON1));
	}

	public static void click(Component c) throws Exception {
		mouse(c, MouseEvent.MOUSE_PRESSED);
		mouse(c, MouseEvent.MOUSE_RELEASED);
	}

	public static void waitFor(BooleanSupplier cond) throws Exception {
		for (int i = 0; i < 200 && !cond.getAsBoolean(); i++)
			Thread.sleep(25);
		assertTrue(cond.getAsBoolean());
	}
}
