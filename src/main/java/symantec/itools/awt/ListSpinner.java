/*
 * Holds the strings a Spinner steps through. Each added item raises textWidth to the longest
 * length seen and sets the maximum to the last index, so current picks one entry.
 */
package symantec.itools.awt;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A Spinner that displays a list.
 */
public class ListSpinner extends Spinner {
  
  protected Vector list;

  {
    list = new Vector();
  }

  /**
   * Before calling super, recomputes textWidth over all items and sets text to the entry at
   * current; with an empty list, neither is touched.
   */
  public void addNotify() {
    if (list.size() > 0) {
      Enumeration enumeration = list.elements();
      while (enumeration.hasMoreElements()) {
        textWidth = Math.max(textWidth,
                             ((String) (enumeration.nextElement())).length());
      }
      text = (String) list.elementAt(current);
      setMax(list.size() - 1);
    }
    super.addNotify();
  }

  public void addItem(String item) {
    list.addElement(item);
    textWidth = Math.max(textWidth, item.length());
    setMax(list.size() - 1);
  }

  public String getCurrentText() {
    if (list.size() > 0) return (String) list.elementAt(current);
    else return null;
  }

  /**
   * Appends to any existing items rather than replacing them.
   */
  public void setListItems(String[] items) {
    for (int i = 0; i < items.length; i++) {
      addItem(items[i]);
    }
    updateText();
  }

  public String[] getListItems() {
    int size = list.size();
    String[] listItems = new String[size];
    for (int i = 0; i < size; i++) {
      listItems[i] = (String) list.elementAt(i);
    }
    return listItems;
  }
}
