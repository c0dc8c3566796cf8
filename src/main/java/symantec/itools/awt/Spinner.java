/*
 * Keeps a count from 0 to max, both included, and shows it in a read-only text field beside a
 * spin-button panel. The panel's button actions step the count and rewrite the text through
 * getCurrentText(), which a subclass may override.
 */
package symantec.itools.awt;

import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Panel;
import java.awt.TextField;

/**
 * Shows a text beside a pair of spin buttons, which step the current
 * value between 0 and its maximum.
 */
public class Spinner extends Panel {
  protected int current;
  protected int max;
  protected String text = "";
  protected int textWidth;
  protected TextField textField;
  protected SpinButtonPanel buttons;

  public Spinner() {
	setLayout(new BorderLayout());
	textField = new TextField();
	textField.setEditable(false);
	add("Center", textField);
	buttons = new HorizontalSpinButtonPanel();
	add("East", buttons);
  }

  public void addNotify() {
	textField.setColumns(textWidth);
	updateText();
	super.addNotify();
  }

  public void setMax(int max) {
	this.max = max;
  }

  public String getCurrentText() {
	return String.valueOf(current);
  }

  protected void updateText() {
	text = getCurrentText();
	textField.setText(text);
  }

  /**
   * Other targets return false so the event goes on to the parent; at a bound the press changes
   * nothing, but the text is still rewritten.
   */
  public boolean action(Event e, Object arg) {
	if (e.target == buttons.incButton) {
	  if (current < max)
		current++;
	} else if (e.target == buttons.decButton) {
	  if (current > 0)
		current--;
	} else
	  return false;
	updateText();
	return true;
  }
}
