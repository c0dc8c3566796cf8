/*
 * A 14-column field whose mask is set through super.setMask, since its own setMask override does
 * nothing.
 */
package symantec.itools.awt.util.edit;

public class IntlLongDistPhoneNumber extends LongDistPhoneNumber {

    public IntlLongDistPhoneNumber() {
    	super(14);
		super.setMask("/0/1/1/ 99/ 999/ 999/-9999");
	}
    public void setMask(String mask) {
	}
}
