/*
 * Builds a frame with File and Help menus and turns their clicks and the window close into calls
 * on the Demo it holds. handleEvent matches a menu action's string argument against the item
 * labels. An unmatched menu action, and any other event, goes to demo.handleEvent.
 */
package symantec.itools.demo;

import java.awt.Event;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;

class DemoFrame extends Frame {
	Demo demo;

    public DemoFrame(Demo demo) {
		this(demo, "Demo");
    }

    public DemoFrame(Demo demo, String title) {
		super(title);
		this.demo = demo;

		MenuBar menuBar = new MenuBar();

		Menu m = new Menu("File");
		m.add(new MenuItem("Restart"));
		m.add(new MenuItem("Exit"));
		menuBar.add(m);

		m = new Menu("Help");
		m.add(new MenuItem("Help"));
		m.addSeparator();
		m.add(new MenuItem("About " + this.demo.getClass().getName() + "..."));
		menuBar.add(m);

		setMenuBar(menuBar);
    }

    public boolean handleEvent(Event e) {
		switch (e.id) {
		case Event.WINDOW_DESTROY:
			demo.doExit();
			return true;

		case Event.ACTION_EVENT:
			if (e.target instanceof MenuItem) {
				// In the AWT 1.0 event model, a menu item action carries the item's label as its
				// arg.
				String arg = (String)e.arg;

				if (arg.equals("Restart")) {
					demo.doRestart();
					return true;
				}
				if (arg.equals("Exit")) {
					demo.doExit();
					return true;
				}
				if (arg.equals("Help")) {
					demo.doHelp();
					return true;
				}
				// The About label contains the demo's class name, so it is matched by prefix and
				// suffix, for example "About Foo...".
				if (arg.startsWith("About") && arg.endsWith("...")) {
					demo.doAbout();
					return true;
				}
			}
			break;		
		}
		return demo.handleEvent(e);
    }
}
