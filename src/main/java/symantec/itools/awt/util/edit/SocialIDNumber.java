/*
 * Abstract FormattedTextField base for the two social ID fields that forwards the column count.
 */
package symantec.itools.awt.util.edit;

import symantec.itools.awt.FormattedTextField;

public abstract class SocialIDNumber extends FormattedTextField {

    protected SocialIDNumber(int columns) {
   	    super(columns);
   	}
}
