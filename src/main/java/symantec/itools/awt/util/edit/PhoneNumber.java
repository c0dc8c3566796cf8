/*
 * Abstract FormattedTextField base for the phone fields that passes only the column count upward.
 */
package symantec.itools.awt.util.edit;

import symantec.itools.awt.FormattedTextField;

public abstract class PhoneNumber extends FormattedTextField {

    protected PhoneNumber(int columns) {
		super(columns);
	}
}
