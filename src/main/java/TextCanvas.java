import java.awt.Canvas;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;

// The lens's magnification lever: a scale of the factors 1, 2, 4 ... 1024, with the
// lever at notch leverY (factor 2^leverY). Pressing or dragging on it moves the lever,
// sets text to the factor there and posts an ACTION_EVENT whose arg is "mFactor".
public class TextCanvas extends Canvas {

	static int NOTCHES = 11;
	static int STEP = 12;
	static int BOTTOM = 128;

	int leverY = 7;
	String text = "128";

	public void paint(Graphics g) {
		g.setColor(Color.black);
		g.drawString("Magnification:", 100, 20);
		g.drawString(String.valueOf(1 << leverY), 100, 40);
		g.drawLine(40, BOTTOM - (NOTCHES - 1) * STEP, 40, BOTTOM);
		for (int k = 0; k < NOTCHES; k++) {
			g.drawLine(35, BOTTOM - k * STEP, 45, BOTTOM - k * STEP);
			g.drawString(String.valueOf(1 << k), 50, BOTTOM - k * STEP + 4);
		}
		g.setColor(Color.red);
		g.fillRect(20, BOTTOM - leverY * STEP - 3, 20, 6);
	}

	public boolean mouseDown(Event evt, int x, int y) {
		leverY = Math.max(0, Math.min(NOTCHES - 1, Math.round((BOTTOM - y) / (float) STEP)));
		text = String.valueOf(1 << leverY);
		repaint();
		postEvent(new Event(this, Event.ACTION_EVENT, "mFactor"));
		return true;
	}

	public boolean mouseDrag(Event evt, int x, int y) {
		return mouseDown(evt, x, y);
	}
}
