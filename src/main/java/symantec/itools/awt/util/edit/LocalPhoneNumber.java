/*
 * An 8-column field with a fixed mask; later setMask calls are ignored.
 */
package symantec.itools.awt.util.edit;

public class LocalPhoneNumber extends PhoneNumber {

    public LocalPhoneNumber() {
	    super(8);
		super.setMask("999/-9999");
	}
    public void setMask(String mask) {
	}
}
