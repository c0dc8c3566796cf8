/*
 * Runs a Demo subclass through its driver and checks the frame it opens: its title, its File and
 * Help menus, and that components added to the demo land in that frame. Choosing the File menu's
 * first item must dispose that frame and show a different one, and cleanup ends the run on the
 * event thread.
 */
package symantec.itools.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;

import org.junit.Test;

import symantec.itools.Ui;

public class DemoTest {
	/**
	 * Sample only fixes the constructor arguments; its title is read back from the frame below.
	 */
	static class Sample extends Demo {
		Sample() {
			super("Sample", 10, 20, 300, 200);
		}
	}

	@Test
	public void driverRunsTheDemoInAFrameWithItsMenus() throws Exception {
		Sample demo = new Sample();
		EventQueue.invokeAndWait(() -> demo.driver());
		// The first frame is kept in a local, because restarting replaces demo.frame and the test
		// must compare the two.
		DemoFrame first = demo.frame;
		Ui.waitFor(() -> first.isShowing());
		assertEquals("Sample", first.getTitle());
		assertEquals("File", first.getMenuBar().getMenu(0).getLabel());
		assertEquals("Exit", first.getMenuBar().getMenu(0).getItem(1).getLabel());
		assertEquals("Help", first.getMenuBar().getMenu(1).getLabel());
		Label label = new Label("in the frame");
		demo.add(label);
		assertEquals(first, label.getParent());

		MenuItem restart = first.getMenuBar().getMenu(0).getItem(0);
		// The Restart item's action is dispatched on the event thread, as a real menu choice would
		// be.
		EventQueue.invokeAndWait(() -> restart.dispatchEvent(new ActionEvent(restart, ActionEvent.ACTION_PERFORMED, "Restart")));
		Ui.waitFor(() -> demo.frame != first && demo.frame.isShowing());
		assertFalse(first.isDisplayable());
		assertTrue(demo.frame.getMenuBar() != null);
		EventQueue.invokeAndWait(() -> demo.cleanup());
	}
}
