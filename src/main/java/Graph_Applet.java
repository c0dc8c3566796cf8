/*
 * Builds a vector-field explorer applet from absolutely positioned AWT components: a GraphCanvas
 * drawing area, a coordinate readout, and a five-tab control panel for the field, the lens, flows,
 * extra settings and credits. Every user action reaches handleEvent, which turns it into writes to
 * the graph's public fields (draw, lens, lensSize, mFactor, flag, arrowScaling, autoStart)
 * followed by calls such as SetPoints, ReCalcLens, start or stop. Buttons are recognised by their
 * label in event.arg, so a label and its string test must change together. Checkboxes and Choices
 * are recognised by event.target. init must run before any event arrives, because the handlers
 * dereference the components it creates.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

import symantec.itools.awt.TabPanel;

public class Graph_Applet extends Applet
{

  /**
   * Drawing-mode codes written to graph.draw by the radio-button handlers. They are also tested
   * when Go is pressed.
   */
  static int BOX = 0;
  static int POLYGON = 1;
  static int TRACE = 2;
  static int CIRCLE = 3;
  
  /**
   * Codes for graph.flag, a different field from graph.draw, so DRAWLENS and TRACE can both be 2
   * without clashing. CLEAR is the only one assigned in this class.
   */
  static int DRAWLENS = 2;
  static int CLEAR = 3;
  static int INITFIELD = 4;
  static int DRAWPOLYGON = 5;
  static int DRAWFLOW = 6;
  static int DRAWDOTS = 7;
  static int DRAWTRACE = 8;
  static int DRAWCIRCLE = 9;
  static int PARSINGERROR = 10;
  

  /**
   * Drawing area that holds the field, lens and flows. Most handlers stop it, change its public
   * fields, then recompute or restart it.
   */
  GraphCanvas graph;	
  /**
   * Magnification control on the Lens tab. Its text is parsed on mFactor events, and its leverY is
   * set back to 7 on Reset.
   */
  TextCanvas magCanvas;	
  AboutCanvas about;		
  /**
   * Readout placed above the graph. It is refreshed from graph.xCord and graph.yCord on every
   * moveMouse event.
   */
  CoordsCanvas coords;

  // keeps track of the currently selected sample function
  int selectedSample=0;

  //{{DECLARE_CONTROLS
  Label label11;
  Label label12;
  Label label10;
  Button button1;
  symantec.itools.awt.TabPanel tabPanel1;
  Panel VectorFieldPanel;
  Label label1;
  TextField editNumPts;
  TextField editRadius;
  TextField editCenterX;
  TextField editM;
  Label label7;
  Button draw;
  Label label6;
  Label label4;
  Label label5;
  TextField editCenterY;
  Label label2;
  TextField editN;
  Panel panel1;
  Label label8;
  Choice lensType;
  Choice lensSize;
  Label label9;
  Checkbox arrowScaling;
  Button magReset;
  Panel panel4;
  Button button3;
  Button ResetFlow;
  Button button2;
  Checkbox drawPolygon;
  CheckboxGroup Draw;
  Checkbox drawBox;
  Checkbox drawLines;
  Button button4;
  Checkbox autoStart;
  Label label14;
  Label label15;
  Label label16;
  Panel panel5;
  Label lensSetLabel;
  TextField ySet;
  Button lensSet;
  TextField xSet;
  Label label3;
  Label label13;
  Panel panel2;
  Choice samples;
  //}}

  public void init()
  {
    super.init();

    //{{INIT_CONTROLS
    setLayout(null);
    // With a null layout, every component below is placed by reshape in absolute pixels inside the
    // 626x464 applet and is never re-laid out on resize.
    addNotify();
    resize(626,464);
    setForeground(new Color(0));
    label11 = new Label("Foundation Coalition ");
    label11.reshape(384,408,159,24);
    label11.setFont(new Font("Helvetica", Font.BOLD, 14));
    label11.setForeground(new Color(0));
    add(label11);
    label12 = new Label("and Arizona State University");
    label12.reshape(324,432,216,24);
    label12.setFont(new Font("Helvetica", Font.BOLD, 14));
    label12.setForeground(new Color(0));
    add(label12);
    label10 = new Label("Samples:");
    label10.reshape(120,12,72,24);
    label10.setFont(new Font("Helvetica", Font.BOLD, 12));
    add(label10);
    button1 = new Button("Clear Lens");
    button1.reshape(12,420,143,36);
    button1.setFont(new Font("Helvetica", Font.BOLD, 20));
    button1.setForeground(new Color(0));
    // 12632256 is the packed RGB value 0xC0C0C0, a light gray, also used for the Draw Vector Field
    // button.
    button1.setBackground(new Color(12632256));
    add(button1);
    // The five labels set below follow the same order in which the five panels are added to this
    // tab panel later in init: Field, Lens, Flows, Extra, About.
    tabPanel1 = new symantec.itools.awt.TabPanel();
    tabPanel1.setLayout(null);
    tabPanel1.reshape(372,36,252,351);
    tabPanel1.setFont(new Font("Helvetica", Font.BOLD, 12));
    add(tabPanel1);
    {
	String tempString[] = new String[5];
	tempString[0] = new String("Field");
	tempString[1] = new String("Lens");
	tempString[2] = new String("Flows");
	tempString[3] = new String("Extra");
	tempString[4] = new String("About");

	
	tabPanel1.setPanelLabels(tempString);



    }
    // Field tab. Each tab panel uses the same bounds (12,33,228,307). The text in these fields is
    // parsed only when Draw Vector Field is pressed or a new sample is chosen.
    VectorFieldPanel = new Panel();
    VectorFieldPanel.setLayout(null);
    VectorFieldPanel.reshape(12,33,228,307);
    tabPanel1.add(VectorFieldPanel);
    label1 = new Label("M:");
    label1.reshape(0,3,36,24);
    label1.setFont(new Font("Helvetica", Font.BOLD, 12));
    VectorFieldPanel.add(label1);
    editNumPts = new TextField();
    // The defaults of 20 points, radius 3 and center 0,0 match the values each sample branch in
    // handleEvent writes back.
    editNumPts.setText("20");
    editNumPts.reshape(120,195,72,36);
    VectorFieldPanel.add(editNumPts);
    editRadius = new TextField();
    editRadius.setText("3");


    editRadius.reshape(120,123,72,36);
    VectorFieldPanel.add(editRadius);
    editCenterX = new TextField();
    editCenterX.setText("0");
    editCenterX.reshape(12,123,72,36);
    VectorFieldPanel.add(editCenterX);
    editM = new TextField();
    // The initial M and N match samples item 0, which agrees with selectedSample starting at 0.
    editM.setText("sin(x)+cos(y)");
    editM.reshape(36,3,168,36);
    VectorFieldPanel.add(editM);
    label7 = new Label("N:");
    label7.reshape(0,51,36,24);
    label7.setFont(new Font("Helvetica", Font.BOLD, 12));
    VectorFieldPanel.add(label7);
    // This label is the exact string handleEvent matches in event.arg to redraw the field.
    draw = new Button("Draw Vector Field");
    draw.reshape(0,243,216,40);
    draw.setFont(new Font("Helvetica", Font.BOLD, 20));
    draw.setForeground(new Color(0));
    draw.setBackground(new Color(12632256));
    VectorFieldPanel.add(draw);
    label6 = new Label("Radius:");
    label6.reshape(108,99,84,24);
    label6.setFont(new Font("Helvetica", Font.BOLD, 12));
    VectorFieldPanel.add(label6);
    label4 = new Label("Number of points");
    label4.reshape(84,171,120,24);
    label4.setFont(new Font("Helvetica", Font.BOLD, 12));
    label4.setForeground(new Color(0));
    VectorFieldPanel.add(label4);
    label5 = new Label("Y Center:");
    label5.reshape(0,171,72,24);
    label5.setFont(new Font("Helvetica", Font.BOLD, 12));
    VectorFieldPanel.add(label5);
    editCenterY = new TextField();
    editCenterY.setText("0");
    editCenterY.reshape(12,195,72,36);
    VectorFieldPanel.add(editCenterY);
    label2 = new Label("X Center:");
    label2.reshape(0,99,72,24);
    label2.setFont(new Font("Helvetica", Font.BOLD, 12));
    VectorFieldPanel.add(label2);
    editN = new TextField();
    editN.setText("sin(x)*cos(y)");
    editN.reshape(36,51,168,36);
    VectorFieldPanel.add(editN);
    panel1 = new Panel();
    panel1.setLayout(null);
    panel1.reshape(12,33,228,307);
    tabPanel1.add(panel1);
    label8 = new Label("Lens Type:");
    label8.reshape(12,3,96,24);
    label8.setFont(new Font("Helvetica", Font.BOLD, 12));
    label8.setForeground(new Color(0));
    panel1.add(label8);
    // The list mixes real lens types with separator lines. handleEvent maps items to graph.lens by
    // text, so list position does not equal the lens code, and picking a separator changes
    // nothing.
    lensType = new Choice();
    lensType.addItem("Zoom 0th kind: For integrals");
    lensType.addItem("**********************************");
    lensType.addItem("Zoom 1st kind: For derivatives");
    lensType.addItem("----------------------------------------------");
    lensType.addItem("Radial component");    
    lensType.addItem("Tangential component");
    lensType.addItem("---------------------------------------------");

    lensType.addItem("Skew + mult of Id (commuting)");    
    lensType.addItem("Symmetric trace zero (anticomm)");    
    lensType.addItem("-------------------------------");

    lensType.addItem("Symmetric part only");    
    lensType.addItem("-------------------------------");
    lensType.addItem("Trace * identity");    
    lensType.addItem("Skew symmetric");    

    try
    {
	// Choice.select throws IllegalArgumentException for an out-of-range index. The empty catch
	// just leaves the default selection in place.
	lensType.select(0);
    }
    catch (IllegalArgumentException e)
    {
    }

    panel1.add(lensType);
    lensType.reshape(12,27,198,23);
    // Item "1/n" becomes graph.lensSize = n. select(4) makes "1/8" the starting choice.
    lensSize = new Choice();
    lensSize.addItem("1/4");
    lensSize.addItem("1/5");
    lensSize.addItem("1/6");
    lensSize.addItem("1/7");
    lensSize.addItem("1/8");
    lensSize.addItem("1/9");
    lensSize.addItem("1/10");
    try
    {
	lensSize.select(4);
    }
    catch (IllegalArgumentException e)
    {
    }
    panel1.add(lensSize);
    lensSize.reshape(12,75,84,23);
    label9 = new Label("Lens Size:");
    label9.reshape(12,51,84,24);
    label9.setFont(new Font("Helvetica", Font.BOLD, 12));
    label9.setForeground(new java.awt.Color(0));
    panel1.add(label9);
    // Its state is copied to graph.arrowScaling on each toggle, followed by a lens recalculation.
    arrowScaling = new Checkbox("Show direction only");
    arrowScaling.reshape(12,99,132,24);
    panel1.add(arrowScaling);
    // Pressing it restores the paired defaults of lever 7 and mFactor 128.
    magReset = new Button("Reset");
    magReset.reshape(12,267,44,24);
    panel1.add(magReset);
    panel4 = new Panel();
    panel4.setLayout(null);
    panel4.reshape(12,33,228,307);
    tabPanel1.add(panel4);
    // The three flow buttons are matched by label: Stop Flow stops the graph, Continue Flow
    // restarts it, and Reset Flow stops, clears and repaints it.
    button3 = new Button("Continue Flow");
    button3.reshape(60,147,96,28);
    panel4.add(button3);
    ResetFlow = new Button("Reset Flow");
    ResetFlow.reshape(60,183,96,28);
    panel4.add(ResetFlow);
    button2 = new Button("Stop Flow");
    button2.reshape(60,111,96,28);
    panel4.add(button2);
    // Radio group for the drawing mode. drawBox starts selected, so the group begins on BOX.
    Draw = new CheckboxGroup();
    drawPolygon = new Checkbox("Draw Polygon *",Draw,false);
    drawPolygon.reshape(0,39,108,28);
    panel4.add(drawPolygon);
    drawBox = new Checkbox("Draw Box",Draw,true);
    drawBox.reshape(0,15,100,28);
    panel4.add(drawBox);
    drawLines = new Checkbox("Draw Lines **",Draw,false);
    drawLines.reshape(0,63,100,28);
    panel4.add(drawLines);
    button4 = new Button("Go");
    button4.reshape(132,27,72,28);
    panel4.add(button4);
    // graph.autoStart is updated only when this box is toggled, not from this initial true state.
    autoStart = new Checkbox("autostart flow");
    autoStart.reshape(120,63,100,28);
    panel4.add(autoStart);
    autoStart.setState(true);
    // By y position the notes read label15 (231), label14 (255), label16 (279), so label15 and
    // label14 form one sentence about closing a polygon.
    label14 = new Label("first point selected or press Go.");
    label14.reshape(12,255,192,23);
    panel4.add(label14);
    label15 = new Label("* To close a polygon click on the ");
    label15.reshape(12,231,198,23);
    panel4.add(label15);
    label16 = new Label("** Must press Go to start flow");
    label16.reshape(12,279,198,23);
    panel4.add(label16);
    // Extra tab: typed X and Y values plus the Set button place the lens center through
    // graph.SetLens.
    panel5 = new Panel();
    panel5.setLayout(null);
    panel5.reshape(12,33,228,307);
    tabPanel1.add(panel5);
    lensSetLabel = new Label("Set Center of Lens:");
    lensSetLabel.reshape(0,15,144,28);
    panel5.add(lensSetLabel);
    ySet = new TextField();
    ySet.setText("0");
    ySet.reshape(48,99,100,40);
    panel5.add(ySet);
    lensSet = new Button("Set");
    // The button is 84 pixels tall so it spans both the X field (y 51) and the Y field (y 99).
    lensSet.reshape(156,51,60,84);

    panel5.add(lensSet);
    xSet = new TextField();
    xSet.setText("0");
    xSet.reshape(48,51,100,40);
    panel5.add(xSet);
    label3 = new Label("X =");
    label3.reshape(0,51,36,40);
    panel5.add(label3);
    label13 = new Label("Y =");
    label13.reshape(0,99,36,40);
    panel5.add(label13);
    panel2 = new Panel();
    panel2.setLayout(null);
    panel2.reshape(12,33,228,307);
    tabPanel1.add(panel2);
    // handleEvent compares each item's text to choose the M and N expressions, so renaming an item
    // requires the same change there.
    samples = new Choice();
    samples.addItem("sin(x)+cos(y) * i + sin(x)*cos(y) * j");
    samples.addItem("Magnetic Field (harmonic, imaginary part of 1/Z, 'vortex')");
    samples.addItem("sin(x)+cos(y) * i + sin(y)*cos(x) * j");
    samples.addItem("Gravitational Field (harmonic, real part of 1/Z, 'sink')");
    
    
    try
    {
	samples.select(0);
    }
    catch (IllegalArgumentException e)
    {
    }

    add(samples);
    samples.reshape(192,12,420,23);
    samples.setFont(new Font("Helvetica", Font.BOLD, 12));
	  // Opens the Field tab, index 0, first.
	  tabPanel1.setCurrentPanelNdx(0);
    //}}

    graph = new GraphCanvas();
    // The graph spans x 15 to 365, just left of the tab panel, which starts at x=372.
    graph.reshape(15,36,350,380);
    add(graph);
    coords = new CoordsCanvas();
    coords.reshape(20,2,80,34);
    add(coords);
    magCanvas = new TextCanvas();
    // Placed on the Lens tab below the Reset button row, between y 129 and 267.
    magCanvas.reshape(0,129,200,138);
    panel1.add(magCanvas);
    about = new AboutCanvas();
    // The 216x304 size matches the area AboutCanvas lays its text into.
    about.reshape(0,0,216,304);
    panel2.add(about);
  }


// Tell the graph which tab is showing when the mouse leaves the applet
public boolean mouseExit(java.awt.Event evt, int x, int y)
{
	
	
	// Uses the same index scale init passes to setCurrentPanelNdx(0), where 0 is the Field tab.
	graph.panelNdx = this.tabPanel1.getCurrentPanelNdx();
	
	// Returning true marks the exit event as handled in the AWT 1.0 event model.
	return true;
}



  /**
   * Every test is a separate if rather than an else chain, so each incoming event is checked
   * against all cases. A Button's action event carries its label in arg. moveMouse and mFactor are
   * arg strings set by other components. The method always ends by passing the event on to
   * super.handleEvent.
   */
  public boolean handleEvent(Event event) {
	// The point count is parsed as a float like the other inputs and passed to SetPoints as-is.
	float cX,cY,r,numPts;

	if ("Draw Vector Field".equals(event.arg)) {
		// The graph is stopped before the field is replaced. Text such as "abc" or an empty field
		// makes new Float throw NumberFormatException, which leaves handleEvent before SetPoints
		// runs.
		graph.stop();
		cY = (new Float(editCenterY.getText())).floatValue();
		cX = (new Float(editCenterX.getText())).floatValue();
		r = (new Float(editRadius.getText())).floatValue();
		numPts = (new Float(editNumPts.getText())).floatValue();
		graph.SetPoints (editM.getText(),editN.getText(),cX,cY,r,numPts);
		}
     if ("Go".equals(event.arg))
     {
		// The TRACE and POLYGON branches are identical: they mark the flow as drawn and end point
		// selection before start. In BOX mode start runs with those flags unchanged.
		if (graph.draw == TRACE)
		{
			graph.flowDrawn = true;
			graph.selectingPoints = false;
		}
		else if (graph.draw == POLYGON)
		{
			graph.flowDrawn = true;
			graph.selectingPoints = false;
		}
		graph.start();
	}

	// Check if the mouse has moved
	if ("moveMouse".equals(event.arg))
	{
		// Copies the latest cursor coordinates from the graph into the readout and repaints only
		// the readout.
		coords.xCord = graph.xCord;
		coords.yCord = graph.yCord;
		coords.repaint();
	}

     if ("Clear Lens".equals(event.arg))
     {
	graph.stop();
	// The flag is set before repaint so that the next paint of the graph sees CLEAR.
	graph.flag = CLEAR;
	graph.repaint();
    }
     if ("Set".equals(event.arg))
     {
	graph.stop();
	// Parsed the same way as the field inputs, so non-numeric text throws before SetLens is
	// reached.
	cY = (new Float(ySet.getText())).floatValue();
	cX = (new Float(xSet.getText())).floatValue();
	graph.SetLens(cX,cY);
    }
     if ("Reset".equals(event.arg))
     {
	// Resets the lever display and the graph's factor together, then recalculates so the lens
	// shows the default magnification.
	magCanvas.leverY = 7;
	magCanvas.repaint();
       graph.mFactor = 128;
	graph.ReCalcLens();
    }
    // Changed the mFactor text
    if ("mFactor".equals(event.arg))
    {
	// The magnifier's text must be an integer. For example, "64" gives mFactor 64, while "6.4"
	// throws NumberFormatException before ReCalcLens.
	graph.mFactor = Integer.parseInt(magCanvas.text);
	graph.ReCalcLens();
    }
    
    if ("Stop Flow".equals(event.arg))
    {
	// Only stops the graph. Flows and flags stay as they are, so Continue Flow can resume them.
	graph.stop();
    }
    
    if ("Reset Flow".equals(event.arg)) {
	graph.stop();
	// Flows are cleared while the graph is stopped, and the repaint then removes them from the
	// screen.
	graph.resetFlows();
       	graph.repaint();
    }
    
    if ("Continue Flow".equals(event.arg))
    {
	// Restarts the graph without touching flowDrawn or selectingPoints, unlike Go.
	graph.start();
    }
    if (event.target == drawBox)
    {
	// Reads the group's current selection instead of trusting the target. Box gives BOX (0),
	// Polygon gives POLYGON (1), Lines gives TRACE (2), and CIRCLE (3) is the fallback.
	if (Draw.getCurrent() == drawBox)
	    graph.draw = BOX;
	else if (Draw.getCurrent() == drawPolygon)
	    graph.draw = POLYGON;
	else if (Draw.getCurrent() == drawLines)
	    graph.draw = TRACE;
	else
	    graph.draw = CIRCLE;
    }
    if (event.target == drawPolygon)
    {
	// Same mapping as the drawBox block, repeated for events from the polygon radio button.
	if (Draw.getCurrent() == drawBox)
	    graph.draw = BOX;
	else if (Draw.getCurrent() == drawPolygon)
	    graph.draw = POLYGON;
	else if (Draw.getCurrent() == drawLines)
	    graph.draw = TRACE;
	else
	    graph.draw = CIRCLE;
	    
    }
     if (event.target == drawLines)
     {
	// Same mapping again, for events from the lines radio button.
	if (Draw.getCurrent() == drawBox)
	    graph.draw = BOX;
	else if (Draw.getCurrent() == drawPolygon)
	    graph.draw = POLYGON;
	else if (Draw.getCurrent() == drawLines)
	    graph.draw = TRACE;
	else
	    graph.draw = CIRCLE;           
    }
    
    if (event.target == arrowScaling)
    {
	// The lens is recalculated so the arrows redraw with the new scaling choice at once.
	graph.arrowScaling = arrowScaling.getState();
	graph.ReCalcLens();
    }
    if (event.target == autoStart)
    {
	// Only stored. Nothing is redrawn, so the setting affects later flows only.
	graph.autoStart = autoStart.getState();
    }
    if (event.target == lensType)
    {
	// Codes follow text, not list position. Radial component, the fifth item, gives 3, while
	// Tangential component, the sixth, gives 2. A separator matches no branch, so lens keeps its
	// value and no recalculation runs.
	if (lensType.getSelectedItem() == "Zoom 0th kind: For integrals")
	{
	    graph.lens = 0;
	    graph.ReCalcLens();
	}
	else if (lensType.getSelectedItem() == "Zoom 1st kind: For derivatives")
	{
	    graph.lens = 1;
	    graph.ReCalcLens();
	}
	else if (lensType.getSelectedItem() == "Tangential component")
	{
	    graph.lens = 2;
	    graph.ReCalcLens();
	}
	else if (lensType.getSelectedItem() == "Radial component")
	{
	    graph.lens = 3;
	    graph.ReCalcLens();
	}
	else if (lensType.getSelectedItem() == "Skew + mult of Id (commuting)")
	{
	    graph.lens = 4;
	    graph.ReCalcLens();
	}
	else if (lensType.getSelectedItem() == "Symmetric trace zero (anticomm)")
	{
	    graph.lens = 5;
	    graph.ReCalcLens();
	}
	else if (lensType.getSelectedItem() == "Symmetric part only")
	{
	    graph.lens = 6;
	    graph.ReCalcLens();
	}
	else if (lensType.getSelectedItem() == "Trace * identity")
	{
	    graph.lens = 7;
	    graph.ReCalcLens();
	}
	else if (lensType.getSelectedItem() == "Skew symmetric")
	{
	    graph.lens = 8;
	    graph.ReCalcLens();
	}

    }
    
    if (event.target == lensSize)
    {
	// For example, choosing "1/6" sets lensSize to 6.
	if (lensSize.getSelectedItem() == "1/4")
	    graph.lensSize = 4;
	else if (lensSize.getSelectedItem() == "1/5")
	    graph.lensSize = 5;
	else if (lensSize.getSelectedItem() == "1/6")
	    graph.lensSize = 6;
	else if (lensSize.getSelectedItem() == "1/7")
	    graph.lensSize = 7;
	else if (lensSize.getSelectedItem() == "1/8")
	    graph.lensSize = 8;
	else if (lensSize.getSelectedItem() == "1/9")
	    graph.lensSize = 9;
	else if (lensSize.getSelectedItem() == "1/10")
	    graph.lensSize = 10;   
	
	// Runs after every lensSize event, even when no branch matched.
	graph.ReCalcLens();

    }
    
    if (event.target == samples)
    {
	// The graph is stopped even when the same sample is chosen again. In that case nothing below
	// runs.
	graph.stop();

	// Check that is the selected sample *is* actually a different one
	if (samples.getSelectedIndex() != selectedSample)
	{
	  // Remembers the index so that reselecting the same item does not redraw.
	  selectedSample = samples.getSelectedIndex();

	  // This text test and the one for the next branch are plain ifs. The four-way else-if chain
	  // that follows handles the four items in the samples list.
	  if (samples.getSelectedItem() == "Narrow pipe")
	  {
	      editM.setText("box(y/(2-exp(-x^4)))/(2-exp(-x^4))/sqrt(25+16*y^2*x^6*exp(-2*x^4))");
	      editN.setText("4*box(y/(2-exp(-x^4)))/(2-exp(-x^4))/sqrt(25+16*y^2*x^6*exp(-2*x^4))*y*x^3*exp(-x^4)");
	      editCenterX.setText("0");
	      editCenterY.setText("0");
	      editRadius.setText("3");
	      editNumPts.setText("20");
	      
	  }
	  if (samples.getSelectedItem() == "Wide pipe")
	  {
	      
	      editM.setText("5*box(y/(1+exp(-x^4/5)))/(1+exp(-x^4/5))/sqrt(25+16*y^2*x^6*exp(-2/5*x^4))");
	      editN.setText("-4*box(y/(1+exp(-x^4/5)))/(1+exp(-x^4/5))/sqrt(25+16*y^2*x^6*exp(-2/5*x^4))*y*x^3*exp(-x^4/5)");
	      
	      editCenterX.setText("0");
	      editCenterY.setText("0");
	      editRadius.setText("3");
	      editNumPts.setText("20");
	      
	  }
	  
	  if (samples.getSelectedItem() == "Gravitational Field (harmonic, real part of 1/Z, 'sink')")
	  {
	      // Every sample branch writes its own M and N, then resets center to 0,0, radius to 3 and
	      // points to 20.
	      editM.setText("-x/(x^2+y^2)*(1-box(20*(x^2+y^2)))");
	      editN.setText("-y/(x^2+y^2)*(1-box(20*(x^2+y^2)))");
	      editCenterX.setText("0");
	      editCenterY.setText("0");
	      editRadius.setText("3");
	      editNumPts.setText("20");
	  }
	  else if (samples.getSelectedItem() ==
	    "Magnetic Field (harmonic, imaginary part of 1/Z, 'vortex')")
	  {
	      editM.setText("-y/(x^2+y^2)*(1-box(20*(x^2+y^2)))");
	      editN.setText("x/(x^2+y^2)*(1-box(20*(x^2+y^2)))");
	      editCenterX.setText("0");
	      editCenterY.setText("0");
	      editRadius.setText("3");
	      editNumPts.setText("20");
	  }
	  else if (samples.getSelectedItem() ==
	    "sin(x)+cos(y) * i + sin(x)*cos(y) * j") {
		  editM.setText("sin(x)+cos(y)");
	      editN.setText("sin(x)*cos(y)");
	      editCenterX.setText("0");
	      editCenterY.setText("0");
	      editRadius.setText("3");
	      editNumPts.setText("20");
		  }
	  else if (samples.getSelectedItem() ==
	    "sin(x)+cos(y) * i + sin(y)*cos(x) * j") {

		  editM.setText("sin(x)+cos(y)");
	      editN.setText("sin(y)*cos(x)");
	      editCenterX.setText("0");
	      editCenterY.setText("0");
	      editRadius.setText("3");
	      editNumPts.setText("20");
	  }
	  // Set points
	  	cY = (new Float(editCenterY.getText())).floatValue();
	  	// Re-reads the fields just written and redraws at once, so choosing a sample draws without
	  	// pressing Draw Vector Field. Parsing is the same as in that handler.
	  	cX = (new Float(editCenterX.getText())).floatValue();
	  	r = (new Float(editRadius.getText())).floatValue();
	  	numPts = (new Float(editNumPts.getText())).floatValue();
	  	graph.SetPoints(editM.getText(),editN.getText(), cX,cY,r,numPts);
	}
    }
    // Passes the event on to the default dispatch, which calls methods such as mouseExit, and
    // returns its result.
    return super.handleEvent(event);
}
}
