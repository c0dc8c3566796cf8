package symantec.itools.awt;

import java.awt.Event;
import java.awt.TextField;

/**
 * A text field whose text follows a mask: '9' stands for a digit, 'U' for
 * a letter, shown in upper case, and '/' makes the next character a
 * literal, which the field puts in itself. A key that doesn't fit the
 * mask where the caret is, is refused.
 */
public class FormattedTextField extends TextField {
  private String kinds = "";	// per position: '9', 'U', or '/' for a literal
  private String chars = "";	// per position: the literal character
  private String shown;		// the text as the last key left it
  private int caret;

  public FormattedTextField(int columns) {
	super(columns);
  }

  public void setMask(String mask) {
	kinds = "";
	chars = "";
	for (int i = 0; i < mask.length(); i++) {
	  char c = mask.charAt(i);
	  if (c == '/' && i + 1 < mask.length())
		c = mask.charAt(++i);
	  else if (c == '9' || c == 'U') {
		kinds += c;
		chars += ' ';
		continue;
	  }
	  kinds += '/';
	  chars += c;
	}
  }

  public boolean keyDown(Event e, int key) {
	if (e.id != Event.KEY_PRESS || key < ' ' || key == 127)
	  return false;			// editing and moving keys

	String s = getText();
	int pos = getSelectionStart();
	String lits = "";
	while (pos + lits.length() < kinds.length() && kinds.charAt(pos + lits.length()) == '/')
	  lits += chars.charAt(pos + lits.length());
	int at = pos + lits.length();
	if (at < kinds.length()) {
	  char kind = kinds.charAt(at);
	  if ((kind == '9' && Character.isDigit((char) key)) || (kind == 'U' && Character.isLetter((char) key))) {
		s = s.substring(0, Math.min(pos, s.length())) + lits + Character.toUpperCase((char) key)
			+ s.substring(Math.min(at + 1, s.length()));
		setText(s);
		select(at + 1, at + 1);
	  }
	}
	shown = getText();
	caret = getSelectionStart();
	return true;
  }

  // The peer puts the typed character in after keyDown: take it out again.
  public boolean keyUp(Event e, int key) {
	if (shown != null && !shown.equals(getText())) {
	  setText(shown);
	  select(caret, caret);
	}
	shown = null;
	return false;
  }
}
