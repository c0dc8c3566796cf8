package symantec.itools.demo;

import java.applet.Applet;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.LayoutManager;

import symantec.itools.awt.util.Util;

public abstract class Demo extends Applet {

    public Demo(String title, int xPos, int yPos, int width, int height) {
		this.title = title;
		this.xPos = xPos;
		this.yPos = yPos;
		this.width = width;
		this.height = height;
	}
    public void init() {
		isApplet = true;
		setup();
		frame.show();
    }

	protected void driver() {
		isApplet = false;
		setup();
		frame.show();
    }
    protected void setup() {
		frame = new DemoFrame(this, title);
		frame.reshape(xPos, yPos, width, height);
		frame.setLayout(new FlowLayout());
    }
    // Terminates the Demo's execution permanently:
    //  stops the applet if it's an applet, terminates
    //  JVM if it's an app.
    public void endDemo() {
		if (isApplet)
			stop();
		else
			System.exit(0);
    }

    // Lower-level utility for cleaning up internal frame:
    // hides and disposes it.
    public void cleanup() {
		frame.hide();
		frame.dispose();
    }

    // Stops execution and kills the window.
    public void doExit() {
		cleanup();
		endDemo();
    }
    // A convenience method for displaying a help screen.
    public void doHelp() {
	}
    // A convenience method for displaying an about box screen.
    public void doAbout() {
	}
    // A convenience method for restarting an applet.
    public void doRestart() {
		cleanup();
		setup();
		frame.show();
    }

    // AWT pass-through methods
    public Component add(Component comp) {
		return frame.add(comp);
    }
    public synchronized Component add(Component comp, int pos) {
		return frame.add(comp, pos);
    }
    public synchronized Component add(String name, Component comp) {
		return frame.add(name, comp);
    }
    public void setLayout(LayoutManager mgr) {
		if (frame != null) frame.setLayout(mgr);
    }
    public Graphics getGraphics() {
		return frame.getGraphics();
    }
    public Font getFont() {
		if (frame == null)
			return Util.getDefaultFont();

		Font f = frame.getFont();
		if (f != null)
			return f;
		else
			return Util.getDefaultFont();
    }
	protected String		title;
    protected boolean		isApplet;
    protected DemoFrame		frame;
    protected int			xPos, yPos, width, height;
}
