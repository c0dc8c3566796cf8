/*
 * Abstract FormattedTextField base for PostalCode and ZipCode that only forwards the column count.
 */
package symantec.itools.awt.util.edit;

import symantec.itools.awt.FormattedTextField;

public abstract class AddressCode extends FormattedTextField {

    protected AddressCode(int columns) {
		super(columns);
	}
}
