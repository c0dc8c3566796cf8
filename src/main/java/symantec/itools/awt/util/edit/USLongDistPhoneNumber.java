/*
 * A 14-column field whose mask is set through super.setMask; its own setMask override does
 * nothing.
 */
package symantec.itools.awt.util.edit;

public class USLongDistPhoneNumber extends LongDistPhoneNumber {

    public USLongDistPhoneNumber() {
		super(14);
		super.setMask("/(999/)/ 999/-9999");
	}
    public void setMask(String mask) {
	}
}
