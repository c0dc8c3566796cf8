/*
 * Paints a fixed credits panel as plain text at hard-coded pixel positions, all at x=10: version,
 * authors with affiliations, a funding note, a horizontal divider and a credit for the
 * expression-parsing classes.
 */
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;

public class AboutCanvas extends Canvas {

	Dimension d = new Dimension(216,304);

	public void paint(Graphics g)
	{
		// Baselines step 15 pixels within a block and 25 between blocks, so the last line, at
		// y=295, still fits the 304-pixel height the applet gives this canvas.
		g.drawString("Version: 1.51",10,20);
		g.drawString("Authors:",10,45);
		g.drawString("Alex Morgan",10,65);
		g.drawString("Center for Innovation in",10,80);
		g.drawString("     Engineering Education",10,95);
		g.drawString("Arizona State University",10,110);


		g.drawString("Jordan Reyes", 10,135);
		g.drawString("Department of Mathematics", 10,150);
		g.drawString("Arizona State University",10,165);
		
		g.drawString("This work was supported by",10,190);
		g.drawString("the NSF through Cooperative",10,205);
		g.drawString("Agreement EEC 92-21460",10,220);
		g.drawString("(The Foundation Coalition).",10,235);

		g.drawLine(0,245,210,245);
		
		g.drawString("The expression parsing",10,265);
		g.drawString("classes were written by",10,280);
		g.drawString("Casey Lin.",10,295);

	
		
	}


}
