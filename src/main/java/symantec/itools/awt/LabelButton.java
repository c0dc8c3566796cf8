package symantec.itools.awt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * This is the base class for LabelHTMLLink.  It provides a label
 * that draws a flat border while the mouse is over it.
 *
 */
public class LabelButton extends ButtonBase implements AlignStyle, BevelStyle {
  // Indentation constants
  public final static int INDENT_ZERO = 0;
  public final static int INDENT_ONE = 1;
  public final static int INDENT_TWO = 2;

  // Property data members
  protected String  sLabelButton;
  protected boolean showLabel;

  private int alignStyle;
  private int bevelStyle;
  private Color color1;
  private Color color2;
  private Color textColor;
  private Color borderedColor;
  private FontMetrics fm;
  private int xTemp;
  private int yTemp;
  private int indent;
  private boolean bOsFlag = false;

  /**
   * Constructors.
   */

  public LabelButton() {
    this("", ALIGN_CENTERED, BEVEL_LINE, Color.black, INDENT_ZERO, true); 
  }

  public LabelButton(String sLabelButton, int align, int bevel) {
    this(sLabelButton, align, bevel, Color.black, INDENT_ZERO, true);
  }

  public LabelButton(String sLabelButton, int align, int bevel, Color textColor)
  {
    this(sLabelButton, align, bevel, textColor, INDENT_ZERO, true);
  }

  public LabelButton(String sLabelButton, int align, int bevel, int indent) {
    this(sLabelButton, align, bevel, Color.black, indent, true);
  }

  public LabelButton(String sLabelButton, int align, int bevel, 
                     Color textColor, int indent, boolean showLabel)
  {
    String osName = System.getProperty("os.name");
    // Platforms whose name starts with "S" or "OSF" get a 10-point Dialog font here and, in
    // minimumSize, a height of at least 29.
    if (osName.startsWith("S") || osName.startsWith("OSF")) {
      bOsFlag = true;
      setFont( new Font("Dialog", Font.PLAIN, 10) );
    }
    else
      bOsFlag = false;
    this.sLabelButton = sLabelButton;
    this.showLabel = showLabel;
    this.textColor = textColor;
    // borderedColor must be set before setBevelStyle, because BEVEL_LINE copies it into both
    // border colors.
    this.borderedColor = Color.black;
    setBorderIndent(indent);
    setAlignStyle(align);
    setBevelStyle(bevel);
    showFocus = true;
  }

  /**
   * This is the text alignment property setter.
   *
   * @param align integer alignment style flag
   * @see symantec.itools.awt.AlignStyle
   */

  public void setAlignStyle(int align) {
    alignStyle = align;
  }

  /**
   * This is the text alignment property getter.
   *
   * @return integer alignment style flag
   * @see AlignStyle
   */

  public int getAlignStyle() {
    return alignStyle;
  }

  /**
   * This is the text bevel property setter.
   *
   * @param bevel integer bevel style flag
   * @see symantec.itools.awt.BevelStyle
   */

  public void setBevelStyle(int bevel) {
    bevelStyle = bevel;

    // An unknown bevel leaves both colors null, and paint then ignores the border indent.
    switch (bevel) {
      case BEVEL_LOWERED:
        color1 = Color.black;
        color2 = Color.gray;
        break;

      case BEVEL_RAISED:
        color1 = Color.gray;
        color2 = Color.black;
        break;

      case BEVEL_LINE:
        color1 = borderedColor;
        color2 = borderedColor;
        break;

      default:
        color1 = null;
        color2 = null;
    }
  }

  /**
   * This is the text bevel property getter.
   *
   * @return integer bevel style flag
   * @see symantec.itools.awt.BevelStyle
   */

  public int getBevelStyle() {
    return bevelStyle;
  }

  /**
   * Out-of-range values are clamped to 0..2. For example, 5 becomes 2 and -1 becomes 0.
   */
  public void setBorderIndent(int indent) {
    // clamp the indent to the supported range

    if (indent < INDENT_ZERO)
      this.indent = INDENT_ZERO;
    else if (indent > INDENT_TWO)
      this.indent = INDENT_TWO;
    else
      this.indent = indent;
  }

  public int getBorderIndent() {
    return indent;
  }

  public void setBorderedColor(Color color) {
    borderedColor = color;
    // Only the line bevel follows this color; lowered and raised keep their fixed gray and black.
    if (bevelStyle == BEVEL_LINE)
      color1 = color2 = borderedColor;
    invalidate();
  }

  /** 
   * Text property setter sets the label text.
   *
   * @param label the label
   **/
  public void setText(String label) {
    sLabelButton = label;
  }

  /**
   * Text property getter returns the label text.
   *
   * @return a string containing the current value of the "Text" property.
   */
  public String getText() {
    return sLabelButton;
  }

  public void setTextColor(Color color) {
    textColor = color;
  }

  public Color getTextColor() {
    return textColor;
  }

  public void setShowLabel(boolean showLabel) {
    this.showLabel = showLabel;
  }

  public boolean getShowLabel() {
    return showLabel;
  }

  public void paint(Graphics g) {
    // With showFocus off, nothing is drawn, not even the label.
    if (!showFocus)
      return;

    Dimension dim = size();
    Rectangle r = bounds();
 
    if (color1 != null)
      yTemp = INDENT_ONE + indent;
    else
      yTemp = INDENT_ONE;

    fm = getFontMetrics(getFont());

    // This is the text baseline. With height 20, ascent 10 and indent 2 under a bevel, (20 - 3 +
    // 10) / 2 = 13.
    yTemp = (r.height - yTemp + fm.getAscent()) / 2;

    switch (alignStyle) {
      case ALIGN_LEFT:

        if (bevelStyle == BEVEL_LINE) {
          xTemp = 4;
        } else {
          xTemp = 8;
        }
        break;

      case ALIGN_CENTERED:
        // For example, width 100 and text width 40 start the text at x = 30.
        xTemp = (r.width - fm.stringWidth(sLabelButton)) / 2;
        break;

      case ALIGN_RIGHT:
        xTemp = r.width - fm.stringWidth(sLabelButton);

        if (bevelStyle == BEVEL_LINE) {
          xTemp = xTemp - 6;
        } else {
          xTemp = xTemp - 10;
        }

        break;
    }

    // The border is gray while the mouse is inside and background-colored otherwise. With
    // showLabel set, the text stays drawn either way.
    if ((inButton && showFocus) || showLabel) { // draw border and label
       g.setColor(inButton ? Color.gray : getBackground());
       g.drawRect(0, 0, dim.width - 1, dim.height - 1);
   
       g.setColor(textColor);
       g.drawString(sLabelButton, xTemp, yTemp);
    } else if (!inButton && showFocus)
       // remove the border
       {
       // This overpaints the border and the text area, from the baseline up by the ascent.
       g.setColor(getBackground());
       g.drawRect(0, 0, dim.width - 1, dim.height - 1);

       // Also remove the label (if label is filled in).
       // ---------------------------------------------

       g.fillRect(xTemp, yTemp - fm.getAscent(),
     fm.stringWidth(sLabelButton),
     fm.getAscent());
       }

    if (doInfoTip) {
      drawInfoTip();
    }
  }

  public Dimension preferredSize() {
    Dimension preferredSize, pTemp;

    // The result is never smaller than minimumSize, but it may be larger if the component has
    // already been sized.
    preferredSize = size();
    pTemp = minimumSize();

    return new Dimension(Math.max(preferredSize.width, pTemp.width),
                         Math.max(preferredSize.height, pTemp.height));
  }

  public Dimension minimumSize() {
    Dimension dim = new Dimension(18, 10);
    Font f = getFont();

    if (f == null) {
      if (bOsFlag)
        dim.height = 29;
    } else {
      fm = getFontMetrics(f);
      // For example, text width 50 and font height 13 give 68 x 23; the platform flag raises the
      // height to 29.
      dim.width = fm.stringWidth(sLabelButton) + 18;

      // plus some extra room for the border stuff
      dim.height = fm.getHeight() + 10;
      if (bOsFlag && dim.height < 29)
        dim.height = 29;
    }

    return dim;
  }

  public synchronized void reshape(int x, int y, int width, int height) {
    super.reshape(x, y, width, height);

    // Repaint only when a size change has invalidated the component.
    if (!isValid()) {
      repaint();
    }
  }

  public void update(Graphics g) {
    // This skips the default background clear, because paint draws or erases the border itself.
    paint(g);
  }
}
