import java.awt.Canvas;
import java.awt.Graphics;

public class CoordsCanvas extends Canvas {
	
	float xCord;
	float yCord;
	
	public void paint(Graphics g) {
		// Delegating keeps full repaints and update calls on the same clear-and-redraw path.
		update(g);
	}
	
	public void update(Graphics g) {
		g.clearRect(0,0,200,200);
		// Baselines at y=15 and y=30 stack the two readouts vertically.
		g.drawString("X = " + new Float(xCord).toString(), 0,15);
		g.drawString("Y = " + new Float(yCord).toString(), 0, 30);
		
	}
}
