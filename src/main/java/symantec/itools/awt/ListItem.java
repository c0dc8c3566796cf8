package symantec.itools.awt;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Image;

class ListItem {
  /**
   * Simple image to be drawn next to text in list
   **/
  Image image;
  /**
   * Simple string to be drawn next to image in list
   **/
  String sText;
  /**
   * Whether the ListItem is selected
   **/
  boolean bSelected;
  /**
   * Whether the ListItem has changed and needs to be redrawn
   **/
  boolean bDirty;
  /**
   * Color of text string
   **/
  Color	color;
  /**
   * Length of String for horizontal Scroller
   **/
  int	 lineWidth;
  /**
   * Whether to draw a border around cell
   **/
  boolean bCellBorder;
  /**
   * The color to use for the cell's border
   **/
  Color	cellBorderColor;
  /** 
   * Whether we're in-place edit mode
   */
  boolean bEdited = false;	

  public ListItem(Image image, String sText, boolean bEnabled, 
                  FontMetrics fm, boolean bCellBorder) {
    this.image = image;
    this.sText = sText;      
    this.bEnabled = bEnabled;      
    bSelected = false;      
    bDirty = true;
    this.color = null;
    this.bCellBorder = bCellBorder;
    this.cellBorderColor = Color.black;
    updateWidth(fm);
  }

  public void updateWidth(FontMetrics fm) {
    if (fm != null) {
      lineWidth = fm.stringWidth(sText);
    }
    else {
      lineWidth = 0;
    }
  }

  public String toString() {
    String s = "ListItem " + sText;

    if (image != null) {
      s += " [Image]";
    }
    if (color != Color.black) {
      s += " [Colored]";
    }
    if (bEnabled) {
      s += " [Enabled]";
    }
    else {
      s += " [Disabled]";
    }
    if (bSelected) {
      s += " [Selected]";	
    }
    else {
      s += " [Not Selected]";
    }
    if (bDirty) {
      s += " [Dirty]";
    }
    
    return s;
  }

  boolean bEnabled;
}
