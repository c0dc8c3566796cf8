/*
 * Abstract PhoneNumber layer for the international and US long-distance fields that forwards
 * columns.
 */
package symantec.itools.awt.util.edit;

public abstract class LongDistPhoneNumber extends PhoneNumber {

    protected LongDistPhoneNumber(int columns) {
		super(columns);
	}
}
