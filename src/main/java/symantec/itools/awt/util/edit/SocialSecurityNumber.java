/*
 * An 11-column field whose mask is set once; its setMask override ignores later changes.
 */
package symantec.itools.awt.util.edit;

public class SocialSecurityNumber extends SocialIDNumber {

    public SocialSecurityNumber() {
		super(11);
		super.setMask("999/-99/-9999");
	}
    public void setMask(String mask) {
	}
}
