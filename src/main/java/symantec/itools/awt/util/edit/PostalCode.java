/*
 * A 7-column field with a fixed mask; its setMask override ignores any later mask.
 */
package symantec.itools.awt.util.edit;

public class PostalCode extends AddressCode {

    public PostalCode() {
		super(7);
		super.setMask("U9U/-9U9");
	}
    public void setMask(String mask) {
	}
}
