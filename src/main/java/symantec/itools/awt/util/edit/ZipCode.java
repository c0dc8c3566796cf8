/*
 * A 5-column field with a fixed mask; its setMask override ignores any later mask.
 */
package symantec.itools.awt.util.edit;

public class ZipCode extends AddressCode {

    public ZipCode() {
		super(5);
		super.setMask("99999");
	}
    public void setMask(String mask) {
	}
}
