/*
 * Drives Graph_Applet through its controls inside one Frame shared by every test and checks what
 * its GraphCanvas holds afterwards. Control events are built here and dispatched on the event
 * thread, so their handlers have run when a call returns; paints and running flows are polled for
 * instead. Several tests put back the tab, sample or shape they changed, for the tests after them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

// The applet as init() joins its parts, in a shown Frame; events are posted as its controls post them.
public class Graph_AppletTest {
	static Frame frame;
	static Graph_Applet applet;
	static GraphCanvas graph;

	@BeforeClass
	public static void open() throws Exception {
		// MouseEvent's class set up before any window: the toolkit's thread waits on it while holding AWT's lock
		Class.forName("java.awt.event.MouseEvent");
		EventQueue.invokeAndWait(() -> {
			frame = new Frame("Graph_Applet");
			applet = new Graph_Applet();
			frame.add(applet);
			frame.addNotify();
			applet.init();
			frame.setSize(660, 520);
			frame.setVisible(true);
			graph = applet.graph;
		});
	}

	@AfterClass
	public static void close() throws Exception {
		EventQueue.invokeAndWait(() -> frame.dispose());
	}

	/**
	 * Stops the graph after each test so a flow doesn't run on into the next.
	 */
	@After
	public void stopFlow() throws Exception {
		EventQueue.invokeAndWait(() -> graph.stop());
	}

	/**
	 * invokeAndWait returns only after the handlers have run, so asserts can follow at once.
	 */
	static void dispatch(AWTEvent e) throws Exception {
		EventQueue.invokeAndWait(() -> ((Component) e.getSource()).dispatchEvent(e));
	}

	static void press(Button b) throws Exception {
		dispatch(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	static void pick(Choice c, int index) throws Exception {
		c.select(index);
		dispatch(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getSelectedItem(), ItemEvent.SELECTED));
	}

	static void check(Checkbox c) throws Exception {
		c.setState(true);
		dispatch(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getLabel(), ItemEvent.SELECTED));
	}

	/**
	 * Only a drag carries button 1's down mask; moves and exits name no button.
	 */
	static void mouse(Component c, int id, int x, int y) throws Exception {
		int mods = id == MouseEvent.MOUSE_DRAGGED ? InputEvent.BUTTON1_DOWN_MASK : 0;
		int button = id == MouseEvent.MOUSE_MOVED || id == MouseEvent.MOUSE_EXITED ? 0 : MouseEvent.BUTTON1;
		dispatch(new MouseEvent(c, id, System.currentTimeMillis(), mods, x, y, 1, false, button));
	}

	/**
	 * Polls every 25 ms, at most 200 times, then asserts so a timeout fails the test.
	 */
	static void waitFor(BooleanSupplier cond) throws Exception {
		for (int i = 0; i < 200 && !cond.getAsBoolean(); i++)
			Thread.sleep(25);
		assertTrue(cond.getAsBoolean());
	}

	// Types the field in and presses "Draw Vector Field", then waits for the graph to paint it.
	static void draw(String m, String n, String cx, String cy, String r, String pts) throws Exception {
		EventQueue.invokeAndWait(() -> {
			applet.editM.setText(m);
			applet.editN.setText(n);
			applet.editCenterX.setText(cx);
			applet.editCenterY.setText(cy);
			applet.editRadius.setText(r);
			applet.editNumPts.setText(pts);
			// drawn is cleared here so the wait sees this draw's paint, not an earlier one.
			graph.drawn = false;
		});
		press(applet.draw);
		waitFor(() -> graph.drawn);
	}

	// A press on the tab's label, then the mouse leaving the tab panel.
	static void showTab(int index) throws Exception {
		// The offset treats the strip as 252 pixels and five tabs wide: tab 2 gives x = 125, which
		// TabPanel maps to 125 * 5 / 252 = 2; y = 10 lies in the 24-pixel label strip.
		mouse(applet.tabPanel1, MouseEvent.MOUSE_PRESSED, index * 252 / 5 + 25, 10);
		mouse(applet.tabPanel1, MouseEvent.MOUSE_EXITED, 300, 10);
	}

	static float at(java.util.Vector v, int i) {
		return ((Float) v.elementAt(i)).floatValue();
	}

	@Test
	public void drawsTheFieldOfTypedFormulas() throws Exception {
		// Centre (1, -1) and radius 2 span x from -1 to 3 and y from -3 to 1; four points a side
		// make 16 vectors, the first and last half a step inside, at -0.5 and 2.5.
		draw("x*y", "x-2*y", "1", "-1", "2", "4");
		assertEquals(16, graph.xLen.size());
		for (int i = 0; i < 16; i++) {
			float x = at(graph.gridX, i), y = at(graph.gridY, i);
			assertEquals(x * y, at(graph.xLen, i), 1e-5);
			assertEquals(x - 2 * y, at(graph.yLen, i), 1e-5);
		}
		assertEquals(-0.5f, at(graph.gridX, 0), 1e-6);
		assertEquals(2.5f, at(graph.gridX, 15), 1e-6);
		assertEquals(-2.5f, at(graph.gridY, 0), 1e-6);

		// An unclosed call fails to parse, so the graph keeps no vectors.
		EventQueue.invokeAndWait(() -> applet.editM.setText("sin(x"));
		press(applet.draw);
		assertEquals(GraphCanvas.PARSINGERROR, graph.flag);
		assertEquals(0, graph.xLen.size());
		// the error shown, a press on the graph draws no lens
		EventQueue.invokeAndWait(() -> graph.update(graph.getGraphics()));
		mouse(graph, MouseEvent.MOUSE_PRESSED, 175, 175);
		assertEquals(GraphCanvas.PARSINGERROR, graph.flag);
	}

	@Test
	public void aSampleFillsInItsFieldAndDrawsIt() throws Exception {
		graph.drawn = false;
		// Picking a sample fills both formula fields and draws without a press on Draw.
		pick(applet.samples, 3);
		assertEquals("-x/(x^2+y^2)*(1-box(20*(x^2+y^2)))", applet.editM.getText());
		assertEquals("-y/(x^2+y^2)*(1-box(20*(x^2+y^2)))", applet.editN.getText());
		waitFor(() -> graph.drawn);
		assertEquals(400, graph.xLen.size());
		float x = at(graph.gridX, 0), y = at(graph.gridY, 0);
		// At the first grid point the box factor is 0, leaving -x/(x^2+y^2).
		assertEquals(-x / (x * x + y * y), at(graph.xLen, 0), 1e-5);
		pick(applet.samples, 0);
	}

	@Test
	public void pressingOnTheGraphDrawsTheLensOfEachKind() throws Exception {
		showTab(1);
		draw("sin(x)+cos(y)", "sin(x)*cos(y)", "0", "0", "3", "20");
		String[] kinds = { "Zoom 0th kind: For integrals", "Zoom 1st kind: For derivatives",
				"Tangential component", "Radial component", "Skew + mult of Id (commuting)",
				"Symmetric trace zero (anticomm)", "Symmetric part only", "Trace * identity", "Skew symmetric" };
		// With centre (0, 0) the middle pixel 175, 175 is the origin; each lens kind is then
		// picked by its label.
		mouse(graph, MouseEvent.MOUSE_PRESSED, 175, 175);
		for (int lens = 0; lens < kinds.length; lens++) {
			applet.lensType.select(kinds[lens]);
			pick(applet.lensType, applet.lensType.getSelectedIndex());
			assertEquals(lens, graph.lens);
			assertEquals(GraphCanvas.DRAWLENS, graph.flag);
			assertEquals(25, graph.xLen.size());
		}
		pick(applet.lensType, 0);
		// the 0th kind shows the field itself around the point: M(0,0) = 1, N(0,0) = 0
		assertEquals(1.0f, at(graph.xLen, 12), 1e-3);
		assertEquals(0.0f, at(graph.yLen, 12), 1e-3);

		// Size index 0 gives lensSize 4 and 100 vectors; the drag then moves the lens.
		pick(applet.lensSize, 0);
		assertEquals(4, graph.lensSize);
		assertEquals(100, graph.xLen.size());
		mouse(graph, MouseEvent.MOUSE_DRAGGED, 200, 150);
		assertEquals(200, graph.oldX);
		pick(applet.lensSize, 4);

		press(applet.button1);
		assertEquals(GraphCanvas.CLEAR, graph.flag);
	}

	@Test
	public void theLeverSetsTheMagnificationAndResetPutsItBack() throws Exception {
		draw("x", "y", "0", "0", "3", "20");
		// y = 128 - 36 = 92 gives round((128 - 92) / 12) = 3, factor 2^3 = 8; y = 0 gives
		// round(10.67) = 11, clamped to notch 10, factor 1024; y = 137 gives round(-0.75) = -1,
		// clamped to 0, factor 1.
		mouse(applet.magCanvas, MouseEvent.MOUSE_PRESSED, 30, 128 - 3 * 12);
		assertEquals(8, graph.mFactor);
		mouse(applet.magCanvas, MouseEvent.MOUSE_DRAGGED, 30, 0);
		assertEquals(1024, graph.mFactor);
		mouse(applet.magCanvas, MouseEvent.MOUSE_DRAGGED, 30, 137);
		assertEquals(1, graph.mFactor);
		press(applet.magReset);
		assertEquals(128, graph.mFactor);
		assertEquals(7, applet.magCanvas.leverY);
	}

	@Test
	public void setPutsTheLensAtTheGivenCentre() throws Exception {
		draw("x", "y", "0", "0", "3", "20");
		applet.xSet.setText("1");
		applet.ySet.setText("-1");
		press(applet.lensSet);
		assertEquals(graph.ToScreenCrd(1, 'x'), graph.oldX);
		assertEquals(graph.ToScreenCrd(-1, 'y'), graph.oldY);
		assertEquals(GraphCanvas.DRAWLENS, graph.flag);
	}

	@Test
	public void aBoxFlowsAlongTheFieldAndResets() throws Exception {
		showTab(2);
		assertEquals(GraphCanvas.FLOWS, graph.panelNdx);
		check(applet.drawBox);
		// The field (1, 0) is constant, so the box drawn by press and drag moves in x only once
		// released.
		draw("1", "0", "0", "0", "3", "20");
		mouse(graph, MouseEvent.MOUSE_PRESSED, 150, 150);
		mouse(graph, MouseEvent.MOUSE_DRAGGED, 200, 200);
		float x0 = graph.flowX[0], y0 = graph.flowY[0];
		mouse(graph, MouseEvent.MOUSE_RELEASED, 200, 200);
		waitFor(() -> graph.flowX[0] > x0 + 0.1f);
		press(findButton("Stop Flow"));
		// N is 0, so y stays put, and the box's centre has moved right of 175, the middle of the
		// box as drawn.
		assertEquals(y0, graph.flowY[0], 1e-4);
		assertTrue(graph.xCM > graph.ToGraphCrd(175, 'x'));
		press(applet.ResetFlow);
		assertEquals(x0, graph.flowX[0], 1e-6);
		press(findButton("Continue Flow"));
		waitFor(() -> graph.flowX[0] > x0 + 0.1f);
		showTab(0);
	}

	@Test
	public void aPolygonClosesOnItsFirstPointAndFlows() throws Exception {
		showTab(2);
		check(applet.drawPolygon);
		draw("0", "1", "0", "0", "3", "20");
		// The fourth press lands one pixel from the first, closing the polygon, which then flows
		// in +y.
		int[][] pts = { { 100, 100 }, { 200, 100 }, { 150, 200 }, { 101, 101 } };
		for (int[] p : pts) {
			mouse(graph, MouseEvent.MOUSE_PRESSED, p[0], p[1]);
			mouse(graph, MouseEvent.MOUSE_RELEASED, p[0], p[1]);
		}
		assertTrue(graph.flowDrawn);
		assertFalse(graph.selectingPoints);
		assertTrue(graph.nPoints >= 3);
		float y0 = graph.flowY[0];
		waitFor(() -> graph.flowY[0] > y0 + 0.1f);
		check(applet.drawBox);
		showTab(0);
	}

	@Test
	public void dotsTraceTheFieldAfterGo() throws Exception {
		showTab(2);
		// With drawLines each press places a dot; nothing flows until button4, so flow is still
		// null.
		check(applet.drawLines);
		assertEquals(GraphCanvas.TRACE, graph.draw);
		draw("-1", "0", "0", "0", "3", "20");
		mouse(graph, MouseEvent.MOUSE_PRESSED, 100, 100);
		mouse(graph, MouseEvent.MOUSE_RELEASED, 100, 100);
		mouse(graph, MouseEvent.MOUSE_PRESSED, 200, 200);
		mouse(graph, MouseEvent.MOUSE_RELEASED, 200, 200);
		assertEquals(2, graph.nPoints);
		assertEquals(null, graph.flow);
		float x1 = graph.flowX[1];
		press(applet.button4);
		waitFor(() -> graph.flowX[1] < x1 - 0.1f);
		assertEquals(GraphCanvas.DRAWTRACE, graph.flag);
		// a long drag places dots until the arrays are full; a polygon's point then finds no room either
		for (int i = 0; i < GraphCanvas.NUMPOINTS; i++)
			mouse(graph, MouseEvent.MOUSE_DRAGGED, 100 + i % 150, 150);
		assertEquals(GraphCanvas.NUMPOINTS, graph.nPoints);
		check(applet.drawPolygon);
		mouse(graph, MouseEvent.MOUSE_PRESSED, 300, 300);
		assertEquals(GraphCanvas.NUMPOINTS, graph.nPoints);
		press(applet.button4);
		check(applet.drawBox);
		showTab(0);
	}

	@Test
	public void movingTheMouseShowsItsCoordinates() throws Exception {
		draw("x", "y", "0", "0", "3", "20");
		// 70 right of and 35 above the middle give 70 / convert and 35 / convert: screen y grows
		// down, graph y up, and convert is pixels per unit.
		mouse(graph, MouseEvent.MOUSE_MOVED, 175 + 70, 175 - 35);
		assertEquals(70 / graph.convert, applet.coords.xCord, 1e-5);
		assertEquals(35 / graph.convert, applet.coords.yCord, 1e-5);
	}

	@Test
	public void aPressOnATabsLabelShowsItsPanel() throws Exception {
		Component[] panels = { applet.VectorFieldPanel, applet.panel1, applet.panel4, applet.panel5, applet.panel2 };
		// Tabs go from last to first, so each step sees its own panel shown and the rest hidden,
		// ending on tab 0 and NOTFLOWS.
		for (int t = panels.length - 1; t >= 0; t--) {
			showTab(t);
			assertEquals(t, applet.tabPanel1.getCurrentPanelNdx());
			for (int i = 0; i < panels.length; i++)
				assertEquals(i == t, panels[i].isVisible());
		}
		assertEquals(GraphCanvas.NOTFLOWS, graph.panelNdx);
		// y = 200 is below the label strip, so the press changes no tab.
		mouse(applet.tabPanel1, MouseEvent.MOUSE_PRESSED, 125, 200);
		assertEquals(0, applet.tabPanel1.getCurrentPanelNdx());
	}

	/**
	 * Finds a flow button on panel4 by its label; a missing one fails the test.
	 */
	static Button findButton(String label) {
		for (Component c : applet.panel4.getComponents())
			if (c instanceof Button && label.equals(((Button) c).getLabel()))
				return (Button) c;
		throw new AssertionError(label);
	}
}
