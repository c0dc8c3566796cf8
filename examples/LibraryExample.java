// An example of the symantec.itools library: a Demo run as an application, with a few controls.
import symantec.itools.awt.LabelButton;
import symantec.itools.awt.ListSpinner;
import symantec.itools.awt.util.edit.USLongDistPhoneNumber;
import symantec.itools.awt.util.edit.ZipCode;
import symantec.itools.demo.Demo;
import symantec.itools.multimedia.NervousText;

public class LibraryExample extends Demo {

	public LibraryExample() {
		super("symantec.itools example", 50, 50, 420, 220);
	}

	/**
	 * Calls Demo's setup first, then adds five controls in order: a spinner, two masked fields, a
	 * button with an info tip and the moving text.
	 */
	protected void setup() {
		super.setup();
		ListSpinner spinner = new ListSpinner();
		// The spinner's arrows step through these three items.
		spinner.setListItems(new String[] { "Field", "Lens", "Flows" });
		add(spinner);
		add(new ZipCode());
		add(new USLongDistPhoneNumber());
		LabelButton button = new LabelButton("Label button", LabelButton.ALIGN_CENTERED, LabelButton.BEVEL_LINE);
		button.setInfoTip("A LabelButton");
		add(button);
		NervousText text = new NervousText();
		text.setText("nervous");
		text.resize(180, 60);
		add(text);
	}

	public static void main(String[] args) {
		// main builds the example and hands it to Demo's driver().
		new LibraryExample().driver();
	}
}
