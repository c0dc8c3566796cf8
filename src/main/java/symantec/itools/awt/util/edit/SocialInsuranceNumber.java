/*
 * An 11-column field whose mask is set once; its setMask override ignores later changes.
 */
package symantec.itools.awt.util.edit;

public class SocialInsuranceNumber extends SocialIDNumber {

    public SocialInsuranceNumber() {
		super(11);
		super.setMask("999/-999/-999");
	}
    public void setMask(String mask) {
	}
}
