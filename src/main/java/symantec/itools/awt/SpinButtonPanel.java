package symantec.itools.awt;

import java.awt.Button;
import java.awt.Panel;

/**
 * The pair of spin buttons of a Spinner; a subclass places them.
 */
public abstract class SpinButtonPanel extends Panel {
  protected Button incButton;
  protected Button decButton;

  public SpinButtonPanel() {
	setLayout(null);
	incButton = new Button(">");
	decButton = new Button("<");
	add(decButton);
	add(incButton);
  }
}
