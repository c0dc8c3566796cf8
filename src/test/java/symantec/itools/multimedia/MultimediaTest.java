/*
 * Exercises the multimedia components against files made in a temporary folder: single-colour PNGs
 * and short .au clips. Components are shown through the Ui helpers and checked by painting them
 * into an offscreen image or by reading screen pixels, while the threads they start are found in
 * the JVM's thread list or read from their fields. The After method closes any Ui frame a test
 * left open, so each test starts without one.
 */
package symantec.itools.multimedia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static symantec.itools.Ui.waitFor;

import java.awt.Color;
import java.awt.Container;
import java.awt.Event;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Vector;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import symantec.itools.Ui;

public class MultimediaTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@After
	public void close() throws Exception {
		// Ui.frame is reset to null even when nothing was open, so the next test sees no frame
		// from this one.
		if (Ui.frame != null)
			Ui.close();
		Ui.frame = null;
	}

	/**
	 * Writes a w by h PNG filled with one colour and returns its file URL, so components load it
	 * as they would any URL.
	 */
	URL png(String name, Color color, int w, int h) throws Exception {
		BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < w; x++)
			for (int y = 0; y < h; y++)
				im.setRGB(x, y, color.getRGB());
		File f = dir.newFile(name);
		ImageIO.write(im, "png", f);
		return f.toURI().toURL();
	}

	// a Sun .au file: its header, then the given count of 8-bit mu-law samples at 8000 Hz
	URL au(String name, int samples) throws Exception {
		File f = dir.newFile(name);
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(f))) {
			out.writeInt(0x2e736e64);
			// The data offset of 24 equals the six 4-byte header words, so the samples follow
			// straight after the header.
			out.writeInt(24);
			// The data size in bytes; at one byte per sample and 8000 Hz, 800 samples last 100 ms
			// and 1600 last 200 ms.
			out.writeInt(samples);
			out.writeInt(1);
			out.writeInt(8000);
			out.writeInt(1);
			for (int i = 0; i < samples; i++)
				out.write(i % 7 == 0 ? 0x10 : 0xff);
		}
		return f.toURI().toURL();
	}

	// painted on the event thread, as the component's own paints are
	static int colorAt(java.awt.Component c, int x, int y) throws Exception {
		BufferedImage shot = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = shot.getGraphics();
		// A white background and a black starting colour let a caller tell painted pixels from
		// untouched ones, which read 0xffffff.
		g.setColor(Color.white);
		g.fillRect(0, 0, c.getWidth(), c.getHeight());
		g.setColor(Color.black);
		EventQueue.invokeAndWait(() -> c.paint(g));
		// The mask drops the alpha byte, so results compare with plain 0xRRGGBB values.
		return shot.getRGB(x, y) & 0xffffff;
	}

	/**
	 * Finds a live SoundViewerThread among all threads, so a test can see whether playback runs
	 * without holding the thread; null when none does.
	 */
	static Thread playing() {
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t instanceof SoundViewerThread && t.isAlive())
				return t;
		return null;
	}

	@Test
	public void aSoundPlayerPlaysItsClipsUntilStopped() throws Exception {
		SoundPlayer player = new SoundPlayer();
		URL[] clips = { au("a.au", 800), au("b.au", 1600) };
		player.setURLList(clips);
		player.addStringURL("file:/no/such/clip.au");
		// The unreadable URL string is not kept, since the list still equals the two clips.
		assertArrayEquals(clips, player.getURLList());
		player.setRepeat(SoundPlayer.INFINITE);
		player.play();
		player.play();		// takes over from the first play
		// The sleep gives playback time to start before the thread is looked for.
		Thread.sleep(400);
		assertTrue(playing() != null);
		player.stop();
		waitFor(() -> playing() == null);
		// played together, the clips start again once the longest has played
		player.setSyncMode(false);
		player.play();
		// The test waits until the player thread is in a sleep or timed wait before stopping it.
		waitFor(() -> playing() != null && playing().getState() == Thread.State.TIMED_WAITING);
		player.stop();
		waitFor(() -> playing() == null);
	}

	@Test
	public void anAnimatorCyclesThroughItsImages() throws Exception {
		Animator animator = new Animator();
		URL[] frames = { png("1.png", Color.red, 30, 20), png("2.png", Color.blue, 40, 10) };
		animator.setDelay(300);		// long enough to paint the image waited for
		Ui.show(animator);
		animator.setImageList(new URL[0]);		// runs with nothing to show
		// setImageList is called from another thread and must return within two seconds.
		Thread set = new Thread(() -> animator.setImageList(frames));
		set.start();
		set.join(2000);
		assertFalse(set.isAlive());
		assertArrayEquals(frames, animator.getImageList());
		// The preferred size takes the widest and the tallest frame: 40 from the 40 by 10 image
		// and 20 from the 30 by 20 one.
		assertEquals(new java.awt.Dimension(40, 20), animator.preferredSize());
		Image first = ((AnimatorImage) animator.images.elementAt(0)).image;
		Image second = ((AnimatorImage) animator.images.elementAt(1)).image;
		// Seeing the second image and then the first again shows the animator has wrapped round
		// the list.
		waitFor(() -> animator.currentImage == second);
		waitFor(() -> animator.currentImage == first);
		assertEquals(0xff0000, colorAt(animator, 5, 5));
	}

	@Test
	public void viewersShowImagesAndTheMapAndSlideShowReportTheirChoices() throws Exception {
		ImageViewer viewer = new ImageViewer(png("v.png", Color.green, 12, 8));
		assertEquals(new java.awt.Dimension(12, 8), viewer.preferredSize());
		String name = png("w.png", Color.blue, 12, 8).toString();
		viewer.setFileName(name);
		assertEquals(name, viewer.getFileName());

		Vector targets = new Vector();
		ImageMap map = new ImageMap(true, png("m.png", Color.gray, 100, 100)) {
			public boolean action(Event e, Object arg) {
				return targets.add(e.target);
			}
		};
		// The rectangle at 25,25 overlaps the one at 10,10 and is refused, while the one at 30,10
		// starts where the first ends and is accepted.
		assertTrue(map.addRect(10, 10, 20, 20));
		assertFalse(map.addRect(25, 25, 20, 20));
		assertTrue(map.addRect(50, 50, 20, 20));
		assertTrue(map.addRect(30, 10, 20, 20));
		// 1001 is Event.ACTION_EVENT, so this panel records the argument of any action passed up
		// to it, such as the slide show's.
		Panel parent = new Panel() {
			public boolean handleEvent(Event e) {
				return e.id == 1001 && targets.add(e.arg);
			}
		};
		SlideShow show = new SlideShow();
		parent.add(show);
		Ui.show(map, parent, viewer);
		// the mouse going straight from a rectangle into the one beside it moves the outline
		Ui.dispatch(new MouseEvent(map, MouseEvent.MOUSE_MOVED, 0, 0, 15, 15, 0, false, 0));
		Ui.dispatch(new MouseEvent(map, MouseEvent.MOUSE_MOVED, 0, 0, 35, 15, 0, false, 0));
		// findRect returns the rectangle holding the point, so these two lines read the outline
		// state of the left and right rectangles.
		assertFalse(map.findRect(15, 15).visible);
		assertTrue(map.findRect(35, 15).visible);
		// a new image shows at once
		Point at = viewer.getLocationOnScreen();
		Robot robot = new Robot();
		// The pixel at 5,4 lies inside the 12 by 8 viewer and must turn blue once the second file
		// shows.
		waitFor(() -> (robot.getPixelColor(at.x + 5, at.y + 4).getRGB() & 0xffffff) == 0x0000ff);
		viewer.setImage(new BufferedImage(12, 8, BufferedImage.TYPE_INT_RGB));
		// A new TYPE_INT_RGB image is all zero, so the same pixel must turn black.
		waitFor(() -> (robot.getPixelColor(at.x + 5, at.y + 4).getRGB() & 0xffffff) == 0);
		Ui.dispatch(new MouseEvent(map, MouseEvent.MOUSE_PRESSED, 0, 0, 55, 55, 1, false, MouseEvent.BUTTON1));
		Ui.dispatch(new MouseEvent(map, MouseEvent.MOUSE_RELEASED, 0, 0, 55, 55, 1, false, MouseEvent.BUTTON1));
		// The click at 55,55 falls in the rectangle at 50,50, which 60,60 also finds, and the map
		// reports that rectangle as the action's target.
		assertEquals(map.findRect(60, 60), targets.elementAt(0));

		show.addImageAndDescription(png("s1.png", Color.red, 10, 10), "first");
		show.addImageAndDescription(png("s2.png", Color.blue, 20, 10), "second");
		// nextImage returns the new index, and the slide show posts it to its parent as the
		// action's argument.
		assertEquals(1, show.nextImage());
		assertEquals(Integer.valueOf(1), targets.elementAt(1));
		assertTrue(show.isAtLastImage());
		// At the last image nextImage stays at 1 instead of wrapping to 0.
		assertEquals(1, show.nextImage());
		assertEquals(0, show.previousImage());
		assertEquals("second", show.getDescription(1));
	}

	@Test
	public void nervousTextDrawsItsLettersWhileShown() throws Exception {
		NervousText text = new NervousText();
		// Wide letters leave ink in the area scanned below.
		text.setText("WWW");
		Ui.show(text);
		text.setSize(100, 60);
		assertTrue(text.jitter.isAlive());
		boolean ink = false;
		// The scan stops at the first pixel that is not white in the area from 20,20 to 89,49.
		for (int x = 20; x < 90 && !ink; x++)
			for (int y = 20; y < 50 && !ink; y++)
				ink = colorAt(text, x, y) != 0xffffff;
		assertTrue(ink);
	}

	@Test
	public void plasmaPaintsItsColours() throws Exception {
		Plasma plasma = new Plasma();
		Ui.show(plasma);
		plasma.reshape(0, 0, 64, 48);
		int a = colorAt(plasma, 20, 20);
		// A colour that is neither the white background nor the black start shows plasma's own
		// painting.
		assertNotEquals(0xffffff, a);
		assertNotEquals(0, a);
		assertTrue(plasma.displayThread.isAlive());
		// hidden, then shown once, it shows again
		plasma.hide();
		// Once hidden, the display thread sets threadStopped, and the short sleep lets it finish
		// before the plasma is shown again.
		waitFor(() -> plasma.threadStopped);
		Thread.sleep(100);
		plasma.show();
		waitFor(() -> plasma.isVisible());
		// taken out of its container and put back, it runs again
		EventQueue.invokeAndWait(() -> {
			Container parent = plasma.getParent();
			parent.remove(plasma);
			parent.add(plasma);
		});
		Thread.sleep(300);
		// After removal and re-adding, a display thread must be running again.
		assertTrue(plasma.displayThread != null && plasma.displayThread.isAlive());
	}
}
