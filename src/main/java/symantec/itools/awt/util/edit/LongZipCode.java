/*
 * Fixes the mask at construction; the empty setMask override makes later mask changes do nothing.
 */
package symantec.itools.awt.util.edit;

public class LongZipCode extends AddressCode {

    public LongZipCode() {
		super(10);
		super.setMask("99999/-9999");
	}
    public void setMask(String mask) {
	}
}
