/*
 * Displays one shared tip panel holding a single label, sized to the text and placed at the given
 * coordinates; the panel is created hidden on first request and then reused.
 */
package symantec.itools.awt;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Label;
import java.awt.Panel;

public class InfoTipManager {
  // The tip window.
  private static Panel infoTipPanel;
  
  public static Panel getInfoTipPanel() {
	if (infoTipPanel == null) {
	  infoTipPanel = new Panel();
	  infoTipPanel.hide();
	  infoTipPanel.setLayout(null);
	}
	return(infoTipPanel);
  }

  public static void draw(int x, int y, String text, FontMetrics fm,
						  Color color, Color textColor) {
	// Calling getInfoTipPanel first makes sure the static panel exists before the lines below use
	// the field directly.
	if (getInfoTipPanel().getComponentCount() == 0)
	  infoTipPanel.add(new Label());
	Label label = (Label) infoTipPanel.getComponent(0);
	label.setText(text);
	label.reshape(0, 0, fm.stringWidth(text), fm.getHeight());
	infoTipPanel.reshape(x, y, fm.stringWidth(text), fm.getHeight());
	infoTipPanel.setBackground(color);
    infoTipPanel.setForeground(textColor);
	infoTipPanel.show();
  }
}
