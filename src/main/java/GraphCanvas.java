/*
 * Draws the vector field (M(x,y), N(x,y)), given as two expression strings, as a grid of arrows.
 * It shows a magnified or filtered view of the field in a square lens that follows the mouse, and
 * moves user-drawn shapes through the field on a background thread. SetPoints parses the
 * expressions, samples the grid, fixes the pixel mapping (convert, axisX, axisY), sets flag to
 * INITFIELD and repaints. The INITFIELD pass of update builds the off-screen images that later
 * passes copy from, and sets drawn, which the mouse handlers and ReCalcLens need. Mouse handlers
 * fill flowX/flowY (graph units) and drawX/drawY (pixels) together, and start launches run, which
 * moves those points by Runge-Kutta steps and repaints each tick. Expressions are evaluated at
 * whatever point was last written into Variable.X.val and Variable.Y.val, and both the flow thread
 * and the event-handling code write those two values.
 */
import expression.Expression;
import expression.ExpressionEvalException;
import expression.ExpressionParseException;
import expression.Variable;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.util.Vector;

public class GraphCanvas   extends Canvas implements Runnable
{
/**
 * Values of panelNdx. With FLOWS the mouse draws shapes to be moved; any other value makes clicks
 * and drags move the lens.
 */
static  int NOTFLOWS = 0;
static  int FLOWS = 2;

/**
 * Values of draw, the shape tool. The mouse handlers switch on the literals 0 to 3 rather than
 * these names, so these values must stay as they are.
 */
static  int BOX = NOTFLOWS;
static  int POLYGON = NOTFLOWS + 1;
static  int TRACE = NOTFLOWS + 2;
static	int CIRCLE = NOTFLOWS + 3;

/**
 * Values of flag; update reads flag to choose which frame to draw.
 */
static 	int DRAWLENS = 2;
static 	int CLEAR = 3;
static  int INITFIELD = 4;
static  int DRAWPOLYGON = 5;
static  int DRAWFLOW = 6;
static  int DRAWDOTS = 7;
static	int DRAWTRACE = 8;
static	int DRAWCIRCLE = 9;
static	int PARSINGERROR = 10;
static	int PRINTCORDS = 11;

/**
 * Capacity of every point array; DrawDots, DrawPolygon and expand stop adding points at this
 * count.
 */
static int NUMPOINTS = 600;

/**
 * Parallel vectors of Float holding each arrow's graph position and its unscaled components, so
 * index i in all four describes one arrow. SetPoints and every Mag method clear and refill them
 * together.
 */
Vector gridX;
Vector gridY;
Vector xLen;
Vector yLen;

Vector xTrace;
Vector yTrace;

/**
 * The lens half-width in pixels is d.height/lensSize in integer division: 350/8 gives 43.
 */
int lensSize = 8;
float dx,cX,cY,r,delta,lensDelta,convert,numPts;
float max,s1,s2,s3,s4,derMax,lensMax;
float Area, a11, a12, a21, a22;
float xCM, yCM, xCMOld, yCMOld, Mx, My, Nx, Ny;

/**
 * Step of the Runge-Kutta integration in run and the finite-difference step in EstimateMN.
 */
double h = .05;
/**
 * Milliseconds run sleeps between steps.
 */
int delay = 40;
/**
 * Longest edge, in pixels along either axis, that expand leaves unsplit.
 */
int maxLength = 10;

// flow variables:

float[] flowX = new float[NUMPOINTS];
/**
 * flowX/flowY hold graph units and drawX/drawY their pixel images. The store arrays are the copies
 * kept for resetFlows, and oldDraw holds the previous pixels the trace draws from. Only the first
 * nPoints entries are in use.
 */
float[] flowY = new float[NUMPOINTS];
float[] storeX = new float[NUMPOINTS];
float[] storeY = new float[NUMPOINTS];
int[] drawX = new int[NUMPOINTS];
int[] drawY = new int[NUMPOINTS];
int[] oldDrawX = new int[NUMPOINTS];
int[] oldDrawY = new int[NUMPOINTS];

/**
 * Handle of the running flow thread. run loops only while this equals its own thread, so setting
 * it to null ends the loop.
 */
Thread flow;

int axisX,axisY,oldX,oldY,size,nx,startX,startY,nPoints,savePoints;
/**
 * mFactor is the lens magnification: lens samples are lensDelta/mFactor apart in graph units but
 * drawn lensDelta apart.
 */
int mFactor=128, resolution = 2;
/**
 * Field components. They stay null until SetPoints parses them, and SetPoints creates the Vectors
 * only while M is null.
 */
Expression M,N;
String nString, mString;
boolean drawn = false, arrowScaling = false, flowDrawn = false, 
		firstPoint = true, selectingPoints = false, tracing = false,
		autoStart = true, deform = true;
/**
 * flag selects the update branch, lens selects the Mag method (0 to 9), and panelNdx and draw pick
 * the mouse mode.
 */
int flag,lens,panelNdx=NOTFLOWS,draw=BOX;
float xCord,yCord;
int radius = 3;

/**
 * dd is the whole canvas, with a 30-pixel strip under the plot for text. d is the square plot area
 * that the mapping and clipping use.
 */
Dimension dd = new Dimension(350,380);
Dimension d = new Dimension(350,350); 
/**
 * initScreenImage holds the field drawing, offScreenImage composes each frame over it, and
 * traceScreenImage accumulates trace segments; all three are built in the INITFIELD pass of
 * update.
 */
private Image offScreenImage;
private Graphics offScreenGC;
private Image initScreenImage;
private Graphics initScreenGC;
private Image traceScreenImage;
private Graphics traceScreenGC;

GraphCanvas() {}

/**
 * Snapshots the current shape so resetFlows can restore it; mouseUp calls this after every
 * release.
 */
public void storePoints()
{
	savePoints = nPoints;
	for ( int i=0; i<nPoints; i++)
	{
		storeX[i] = flowX[i];
		storeY[i] = flowY[i];
	}
}

/**
 * Finds the area and centroid of the closed polygon flowX/flowY by the shoelace formula and
 * Green's theorem, summing each edge i to i+1 and then the closing edge back to 0. For the unit
 * square (0,0),(1,0),(1,1),(0,1) the sums give Area 2 and xMom 3, so Area becomes 1, xMom 0.5 and
 * xCM 0.5. The sign of the winding appears in both moment and area and cancels. Zero area, as with
 * one or two points, gives a non-finite centre.
 */
public void calcCenterMass(  )
{
  float xMom = 0.0f;
  float yMom = 0.0f;
  Area = 0.0f;

  for ( int i=0; i < nPoints-1; i++ ){

    Area += -flowX[i+1] * flowY[i] + flowX[i] * flowY[i+1];

    xMom += ( flowX[i] * flowX[i] + flowX[i] * flowX[i+1] +
              flowX[i+1]*flowX[i+1] ) * (flowY[i+1] - flowY[i]);

    yMom += ( flowY[i] * flowY[i] + flowY[i] * flowY[i+1] +
              flowY[i+1]*flowY[i+1] ) * (flowX[i+1] - flowX[i]);
  }

  Area += -flowX[0] * flowY[nPoints-1] + flowX[nPoints-1] * flowY[0];

  xMom += (flowX[nPoints-1]*flowX[nPoints-1] + flowX[nPoints-1]*flowX[0] +
           flowX[0]*flowX[0])*(flowY[0] - flowY[nPoints-1]);

  yMom += (flowY[nPoints-1]*flowY[nPoints-1] + flowY[nPoints-1]*flowY[0] +
           flowY[0]*flowY[0])*(flowX[0] - flowX[nPoints-1]);

  Area /= 2.;
  xMom /= 6.;
  // The y moment is minus the contour integral of y squared over two along x, hence the divisor of
  // -6.
  yMom /= -6.;

  xCM = xMom / Area;
  yCM = yMom / Area;
  xCMOld = xCM;
  yCMOld = yCM;

  // Resets the accumulated deformation matrix to the identity, so Rotate starts from the shape as
  // drawn.
  a11 = 1.0f;
  a12 = 0.0f;
  a21 = 0.0f;
  a22 = 1.0f;

} // calcCenterMass

/**
 * Restores the shape saved by storePoints and recomputes pixel positions from the graph ones. It
 * then recomputes the centre, which also resets the deformation matrix.
 */
public void resetFlows()
{
	nPoints = savePoints;
	for ( int i=0; i<savePoints; i++)
	{
		flowX[i] = storeX[i];
		drawX[i] = ToScreenCrd(flowX[i],'x');
		flowY[i] = storeY[i];
		drawY[i] = ToScreenCrd(flowY[i],'y');
		// Set only inside the loop, so with no saved points flag keeps its previous value.
		flag = DRAWFLOW;
	}
	// For a trace, clearing tracing makes the next DRAWTRACE pass repaint the field into the trace
	// image, erasing old paths; the dots are shown in the meantime.
	if (draw==TRACE)
	{
		tracing = false;
		flag = DRAWDOTS;
	}
	calcCenterMass();
}

/**
 * Only the count is reset; array contents remain and are overwritten by later points.
 */
public void clearFlows() { nPoints = 0; }

public int last() { return nPoints-1; }

/**
 * Splits each edge whose end points differ by more than maxLength pixels along x or y. The
 * midpoint goes right after the edge's first vertex, which keeps polygon order, and the closing
 * edge from last to 0 gets its midpoint appended at the end. One pass splits an edge at most once.
 * With r 5 there are 35 pixels per unit, so the limit is 10/35, about 0.286, and an edge from
 * (0,0) to (0.5,0) gains (0.25,0).
 */
public void expand()
{
  int j = 0;
  int tempPoints = nPoints;
  float[] tempX = new float[NUMPOINTS];
  float[] tempY = new float[NUMPOINTS];
  // Pixel limit converted to graph units using the current scale.
  float maxFloatLength = maxLength/convert;

  if ( tempPoints < NUMPOINTS ) {
	  int i;
    for ( i = 0; i < nPoints; i++ ) {

      tempX[j] = flowX[i];
      tempY[j++] = flowY[i];

      // Checked for each vertex, so insertions stop once the count reaches NUMPOINTS.
      if (tempPoints < NUMPOINTS)
      {

      if ( i == last() )
        if ( Math.abs(flowX[i] - flowX[0]) > maxFloatLength ||
             Math.abs(flowY[i] - flowY[0]) > maxFloatLength ) {
          tempX[j] = (flowX[0] + flowX[i])/2.0f;
          tempY[j++] = (flowY[0] + flowY[i])/2.0f;
          ++tempPoints;
        }

      if ( i == 0 )
        if ( Math.abs(flowX[0] - flowX[1]) > maxFloatLength ||
             Math.abs(flowY[0] - flowY[1]) > maxFloatLength ) {
          tempX[j] = (flowX[1] + flowX[0])/2.0f;
          tempY[j++] = (flowY[1] + flowY[0])/2.0f;
          ++tempPoints;
        }

      if ( i != 0 && i != last() ) 
        if ( Math.abs(flowX[i] - flowX[i+1]) > maxFloatLength ||
             Math.abs(flowY[i] - flowY[i+1]) > maxFloatLength ) {
          tempX[j] = (flowX[i] + flowX[i+1])/2.0f;
          tempY[j++] = (flowY[i] + flowY[i+1])/2.0f;
          ++tempPoints;
        }
      }
    }
    // Copies back tempPoints entries, with the original vertices in order and midpoints
    // interleaved.
    for (i = 0; i < tempPoints; i++) {
      flowX[i] = tempX[i];
      flowY[i] = tempY[i];
    }
    nPoints = tempPoints;
  } else return;

} // expand

/**
 * Starts the flow thread only when none is running and a shape is finished (flowDrawn), so
 * repeated calls create no extra threads.
 */
public void start(){
  if ( flow == null && flowDrawn) {
    flow = new Thread(this);
    flow.start();
  }
}

/**
 * Clears flow first so run's loop test fails, interrupts the thread to cut its sleep short, then
 * waits for it to end.
 */
public void stop() {
  if ( flow != null ){
    Thread t = flow;
    flow = null;		// run ends when flow is no longer its thread
    t.interrupt();
    try { t.join(); } catch (InterruptedException e) { }
  }
}

/**
 * Each tick sleeps delay ms and moves the centre one step of size h. It then either integrates
 * every point the same way (deform on, or a trace) or applies the linearised map about the centre
 * (EstimateMN, then Rotate). Finally it sets flag for the frame and repaints.
 */
public void run() {
	while(flow == Thread.currentThread())
	{
		  // An interrupt from stop lands here and ends the thread.
		  try{ Thread.sleep(delay); }
		  catch (Exception e) { return; }	

	// center of mass

	float x = xCM;
	float y = yCM;
	  // Runge Kutta fourth order...

	  try{
		// Classic fourth-order Runge-Kutta. k1 is taken at the start, k2 and k3 at half steps
		// along the previous slope, and k4 at the full step; the new position is x + (k1 + 2k2 +
		// 2k3 + k4)/6, each k already including h. If any eval fails, the centre keeps its
		// previous value for this tick.
		Variable.X.val = x;
	    Variable.Y.val = y;

		double CMx1 = h * M.eval();
	    double CMy1 = h * N.eval();
		
	    Variable.X.val = x + 0.5*CMx1;
	    Variable.Y.val = y + 0.5*CMy1;
		
	    double CMx2 = h * M.eval();
	    double CMy2 = h * N.eval();
		
	    Variable.X.val = x + 0.5*CMx2;
	    Variable.Y.val = y + 0.5*CMy2;
		
	    double CMx3 = h * M.eval();
	    double CMy3 = h * N.eval();
		
	    Variable.X.val = x + CMx3;
	    Variable.Y.val = y + CMy3;
		
	    double CMx4 = h * M.eval();
	    double CMy4 = h * N.eval();
		
		// The previous centre is kept because EstimateMN takes M's partial derivatives around it.
		xCMOld = xCM;
		yCMOld = yCM;
	    xCM = new Double( x + CMx1/6.0 + CMx2/3.0 + CMx3/3.0 + CMx4/6.0 ).floatValue();
	    yCM = new Double( y + CMy1/6.0 + CMy2/3.0 + CMy3/3.0 + CMy4/6.0 ).floatValue();
	 
	  }
	  catch(ExpressionEvalException e) {}

	  // individual points...

	  if (deform || draw == TRACE)
	  {
		  // Only filled shapes are refined; trace dots are separate points, so inserting midpoints
		  // would create new dots between them.
		  if (draw != TRACE)
		  {
			expand();
		  }
		  for ( int i=0; i<nPoints; i++ )
		  {
	
			x = flowX[i];
			y = flowY[i];
		  
			// If any eval fails, this point keeps its old position and pixels for the tick.
			try{
			Variable.X.val = x;
			Variable.Y.val = y;
		
			double kx1 = h * M.eval();
			double ky1 = h * N.eval();
			
			Variable.X.val = x + 0.5*kx1;
			Variable.Y.val = y + 0.5*ky1;
			
			double kx2 = h * M.eval();
			double ky2 = h * N.eval();
			
			Variable.X.val = x + 0.5*kx2;
			Variable.Y.val = y + 0.5*ky2;
			
			double kx3 = h * M.eval();
			double ky3 = h * N.eval();
			
			Variable.X.val = x + kx3;
			Variable.Y.val = y + ky3;
			
			double kx4 = h * M.eval();
			double ky4 = h * N.eval();
			
			flowX[i] = new Double( x + kx1/6.0 + kx2/3.0 + kx3/3.0 + kx4/6.0 ).floatValue();
			// The previous pixel is kept so a DRAWTRACE pass can draw the segment from old to new.
			oldDrawX[i] = drawX[i];
			drawX[i] = ToScreenCrd(flowX[i],'x');
			
			flowY[i] = new Double( y + ky1/6.0 + ky2/3.0 + ky3/3.0 + ky4/6.0 ).floatValue();
			oldDrawY[i] = drawY[i];
			drawY[i] = ToScreenCrd(flowY[i],'y');
			
		  }
		  catch(ExpressionEvalException e) {}
		 }
	  }
	  else 
	  {
			// Without deformation, points are moved together by the matrix a about the moved
			// centre instead of being integrated one by one.
			EstimateMN();
			Rotate();
	  }
		  // Trace ticks add segments to the trace image; other ticks redraw the filled polygon.
		  if (draw==TRACE)
		  {
			  flag = DRAWTRACE;
		  }
		  else
		  {
			  flag = DRAWFLOW;
		  }
		  repaint();
	}

} // run

/**
 * Maps a pixel to graph units by subtracting the axis pixel and dividing by convert; y is flipped
 * because screen y grows downward. With axisX 175 and convert 35, pixel 210 gives 1.0. An axis
 * other than x or y gives 0.
 */
public float ToGraphCrd(int screenCrd,char axis)
{
	if (axis == 'x' || axis == 'X')
		return ((float)(screenCrd - axisX)/convert);
	else if (axis == 'y' || axis == 'Y')
		return ((float)(axisY - screenCrd)/convert);

	return 0.0f;
}

/**
 * Inverse of ToGraphCrd. intValue truncates toward zero, so with convert 35 the graph x -0.5 lands
 * 17 pixels left of the axis, not 18, and a round trip can shift a point by a pixel.
 */
public int ToScreenCrd(float graphCrd,char axis)
{
	if (axis == 'x' || axis == 'X')
		return (axisX + (new Float(graphCrd*convert)).intValue());
	else if (axis == 'y' || axis == 'Y')
		return (axisY - (new Float(graphCrd*convert)).intValue());

	return 0;
}

/**
 * Moves the lens centre to a graph point, converted to pixels, and rebuilds the lens there.
 */
public void SetLens(float x,float y)
{
	oldX = ToScreenCrd(x,'x');
	oldY = ToScreenCrd(y,'y');
	ReCalcLens();
}

/**
 * Estimates the Jacobian [[Mx,My],[Nx,Ny]] by central differences of step h, taking M's partials
 * around (xCMOld, yCMOld) and N's around (xCM, yCM). It then left-multiplies the accumulated
 * matrix a by it. If an eval fails partway, the partials not yet computed keep their previous
 * values, and a is still multiplied.
 */
public void EstimateMN()
{
	try
	{
	  Variable.X.val = xCMOld-h;
	  Variable.Y.val = yCMOld;
	  float MxTemp = new Float(M.eval()).floatValue();
	  Variable.X.val = xCMOld+h;
	  Variable.Y.val = yCMOld;
	  // For M = 2x and h 0.05 this gives (2(x+0.05) - 2(x-0.05))/0.1 = 2.
	  Mx = (new Float((M.eval()-MxTemp)/(2.0*h)).floatValue());
	  Variable.X.val = xCMOld;
	  Variable.Y.val = yCMOld-h;
	  float MyTemp = new Float(M.eval()).floatValue();
	  Variable.X.val = xCMOld;
	  Variable.Y.val = yCMOld+h;
	  My = (new Float((M.eval()-MyTemp)/(2.0*h)).floatValue());

	  Variable.X.val = xCM-h;
	  Variable.Y.val = yCM;
	  float NxTemp = new Float(N.eval()).floatValue();
	  Variable.X.val = xCM+h;
	  Variable.Y.val = yCM;
	  Nx = (new Float((N.eval()-NxTemp)/(2.0*h)).floatValue());
	  Variable.X.val = xCM;
	  Variable.Y.val = yCM-h;
	  float NyTemp = new Float(N.eval()).floatValue();
	  Variable.X.val = xCM;
	  Variable.Y.val = yCM+h;
	  Ny = (new Float((N.eval()-NyTemp)/(2.0*h)).floatValue());
	}
	catch(ExpressionEvalException e) {}

	  // The old entries are copied first because every new entry needs an old row and column.
	  float a11Old = a11;
	  float a12Old = a12;
	  float a21Old = a21;
	  float a22Old = a22;

	  a11 = Mx*a11Old + My*a21Old;
	  a12 = Mx*a12Old + My*a22Old;
	  a21 = Nx*a11Old + Ny*a21Old;
	  a22 = Nx*a12Old + Ny*a22Old;

} // EstimateMN

/**
 * Maps each point p to a(p - c) + c, with c the current centre (xCM, yCM), and updates its pixel
 * position.
 */
public void Rotate() 
{
	for ( int i=0; i<nPoints; i++ )
	{
		float flowXOld = flowX[i];
		float flowYOld = flowY[i];
		flowX[i] = a11*(flowXOld - xCM) + a12*(flowYOld - yCM) + xCM;
		drawX[i] = ToScreenCrd(flowX[i],'x');
		flowY[i] = a21*(flowXOld - xCM) + a22*(flowYOld - yCM) + yCM;
		drawY[i] = ToScreenCrd(flowY[i],'y');
	}

}

public void ReSize()
{
}

/**
 * Fills the lens with the raw field: nx by nx samples spread over dx/mFactor around the cursor,
 * drawn over a square dx wide. dx is the lens width of 2*magRad pixels in graph units, and nx =
 * ceil(dx/delta) keeps lens cells no larger than background cells. With magRad 43, convert 35 and
 * delta 0.5, dx is about 2.457, nx is 5, lensDelta is about 0.491 and samples are about 0.0038
 * apart.
 */
public void Mag0()
{
	gridX.removeAllElements();
	gridY.removeAllElements();
	xLen.removeAllElements();
	yLen.removeAllElements();
	
	int i=0,j=0;
	int magRad = d.height/lensSize;
	flag = DRAWLENS;
	dx = magRad*2/convert;
	nx = (new Float(Math.ceil(dx/delta))).intValue();
	lensDelta = dx/nx;
	// Both grids start half a cell in from the lens edge, so samples sit at cell centres. The eval
	// and draw positions advance in step, one by lensDelta/mFactor and the other by lensDelta.
	float evalM=ToGraphCrd(oldX,'x')-dx/(2*mFactor)+lensDelta/(2*mFactor);
	float drawM=ToGraphCrd(oldX,'x')-dx/2+lensDelta/2;
	for (; i<nx; i++)
	{
		j = 0;
		float evalN=ToGraphCrd(oldY,'y')-dx/(2*mFactor)+lensDelta/(2*mFactor);
		float drawN=ToGraphCrd(oldY,'y')-dx/2+lensDelta/2;
		for (; j<nx; j++)
		{
			gridX.addElement(new Float(drawM));
			gridY.addElement(new Float(drawN));

			Variable.X.val = evalM;
			Variable.Y.val = evalN;

			try
			{
				xLen.addElement(new Float(M.eval()));
				yLen.addElement(new Float(N.eval()));
			}
			catch(ExpressionEvalException e) {};

			evalN+=lensDelta/mFactor;
			drawN+=lensDelta;
		}
		evalM+=lensDelta/mFactor;
		drawM+=lensDelta;
	}
	// With arrowScaling, arrows are scaled by the largest component in the lens and show direction
	// only. Otherwise the background max is used, so lens and background arrows share one scale.
	// If every component is zero, the divisor is 0 and s1 is infinite.
	size = xLen.size();
	if (arrowScaling)
	{
	    i=0;
		lensMax=0;
		for (; i<size; i++)
			{
				if(lensMax < Math.abs(((Float)yLen.elementAt(i)).floatValue()))
					lensMax = Math.abs(((Float)yLen.elementAt(i)).floatValue());
				if(lensMax < Math.abs(((Float)xLen.elementAt(i)).floatValue()))
					lensMax = Math.abs(((Float)xLen.elementAt(i)).floatValue());
			} 
		s1 = .9f*lensDelta/lensMax;
	}
	else s1 = .9f*lensDelta/max;
}

/**
 * Shows the field relative to its value at the cursor. Each sample has F(cursor) subtracted, is
 * multiplied by mFactor to undo the sampling shrink, and is divided by derMax and by 0.1*r. For a
 * smooth field this is about the Jacobian times the drawn offset, so the lens shows the local
 * linear part.
 */
public void Mag1()
{
	gridX.removeAllElements();
	gridY.removeAllElements();
	xLen.removeAllElements();
	yLen.removeAllElements();
	
	int i=0,j=0;
	int magRad = d.height/lensSize;
	 double xCenter = 0.0, yCenter = 0.0;

	flag = DRAWLENS;
	dx = magRad*2/convert;
	nx = (new Float(Math.ceil(dx/delta))).intValue();
	lensDelta = dx/nx;
	Variable.X.val = ((float)(oldX - axisX)/convert);
	Variable.Y.val = ((float)(axisY - oldY)/convert);

	try
	{
		// An eval failure here or in the loop sets flag to DRAWTRACE, and flag stays that way for
		// ReCalcLens's repaint, so that update draws the trace image rather than the lens.
		xCenter = M.eval();
		yCenter = N.eval();
	}
	catch(ExpressionEvalException e)
		{
			flag = DRAWTRACE;
			repaint();
		}

	float evalM=(((float)(oldX - axisX)/convert)-dx/(2*mFactor)+lensDelta/(2*mFactor));
	float drawM=(((float)(oldX - axisX)/convert)-dx/2+lensDelta/2);
	for (; i<nx; i++)
	{
		j = 0;
		float evalN=((float)(axisY - oldY)/convert)-dx/(2*mFactor)+lensDelta/(2*mFactor);
		float drawN=((float)(axisY - oldY)/convert)-dx/2+lensDelta/2;
		for (; j<nx; j++)
		{
			gridX.addElement(new Float(drawM));
			gridY.addElement(new Float(drawN));

			Variable.X.val = evalM;
			Variable.Y.val = evalN;

			try
			{
				xLen.addElement(new Float((M.eval() - xCenter)/derMax/(0.1*r)*mFactor));
				yLen.addElement(new Float((N.eval() - yCenter)/derMax/(0.1*r)*mFactor));
			}
			catch(ExpressionEvalException e)
			{
				flag = DRAWTRACE;
				repaint();
			};

			evalN+=lensDelta/mFactor;
			drawN+=lensDelta;
		}
		evalM+=lensDelta/mFactor;
		drawM+=lensDelta;
	}
	size = xLen.size();
	if (arrowScaling)
	{
	    i=0;
		lensMax=0;
		for (; i<size; i++)
			{
				if(lensMax < Math.abs(((Float)yLen.elementAt(i)).floatValue()))
					lensMax = Math.abs(((Float)yLen.elementAt(i)).floatValue());
				if(lensMax < Math.abs(((Float)xLen.elementAt(i)).floatValue()))
					lensMax = Math.abs(((Float)xLen.elementAt(i)).floatValue());
			} 
		s1 = .9f*lensDelta/lensMax;
	}
	else s1 = .9f*lensDelta/derMax;
}

/**
 * Keeps the part of each relative sample that turns around the cursor. k and l are the cell's
 * column and row offsets from the lens centre, running from -2 to 2 for nx 5. Dividing (V, W) by
 * k*k+l*l first makes (Vl - Wk)(l, -k) the exact projection onto (l, -k), which is perpendicular
 * to the offset (k, l).
 */
public void Mag2()
{
	gridX.removeAllElements();
	gridY.removeAllElements();
	xLen.removeAllElements();
	yLen.removeAllElements();
	
	int i=0,j=0;
	int magRad = d.height/lensSize;
	 double xCenter = 0.0, yCenter = 0.0;

	flag = DRAWLENS;
	dx = magRad*2/convert;
	nx = (new Float(Math.ceil(dx/delta))).intValue();
	lensDelta = dx/nx;
	Variable.X.val = ((float)(oldX - axisX)/convert);
	Variable.Y.val = ((float)(axisY - oldY)/convert);

	try
	{
		xCenter = M.eval();
		yCenter = N.eval();
	}
	catch(ExpressionEvalException e) {}

	float evalM=(((float)(oldX - axisX)/convert)-dx/(2*mFactor)+lensDelta/(2*mFactor));
	float drawM=(((float)(oldX - axisX)/convert)-dx/2+lensDelta/2);
	for (; i<nx; i++)
	{
		j = 0;
		float k = i-(nx-1)/2.0f;
		float evalN=((float)(axisY - oldY)/convert)-dx/(2*mFactor)+lensDelta/(2*mFactor);
		float drawN=((float)(axisY - oldY)/convert)-dx/2+lensDelta/2;
		for (; j<nx; j++)
		{
			float l = j-(nx-1)/2.0f;
			gridX.addElement(new Float(drawM));
			gridY.addElement(new Float(drawN));

			Variable.X.val = evalM;
			Variable.Y.val = evalN;

			try
			{
				float V = new Float((M.eval() - xCenter)*mFactor/derMax/(0.1*r)/(k*k+l*l)).floatValue();
				float W = new Float((N.eval() - yCenter)*mFactor/derMax/(0.1*r)/(k*k+l*l)).floatValue();
				// The centre cell has k = l = 0 and a zero divisor, so its arrow is forced to
				// zero; with even nx no cell has k = l = 0.
				if (k == 0 && l == 0)
					V = W = 0;		// the centre cell
				xLen.addElement(new Float((V*l - W*k)*l));
				yLen.addElement(new Float((-V*l + W*k)*k));
			}
			catch(ExpressionEvalException e) {};

			evalN+=lensDelta/mFactor;
			drawN+=lensDelta;
		}
		evalM+=lensDelta/mFactor;
		drawM+=lensDelta;
	}
	size = xLen.size();
	if (arrowScaling)
	{
	    i=0;
		lensMax=0;
		for (; i<size; i++)
			{
				if(lensMax < Math.abs(((Float)yLen.elementAt(i)).floatValue()))
					lensMax = Math.abs(((Float)yLen.elementAt(i)).floatValue());
				if(lensMax < Math.abs(((Float)xLen.elementAt(i)).floatValue()))
					lensMax = Math.abs(((Float)xLen.elementAt(i)).floatValue());
			} 
		s1 = .9f*lensDelta/lensMax;
	}
	else s1 = .9f*lensDelta/derMax;
}

/**
 * Uses the same sampling as Mag2, but keeps the part of each relative sample along the offset (k,
 * l): (Vk + Wl)(k, l), with V and W already divided by k*k+l*l, is the radial projection.
 */
public void Mag3()
{
	gridX.removeAllElements();
	gridY.removeAllElements();
	xLen.removeAllElements();
	yLen.removeAllElements();
	
	int i=0,j=0;
	int magRad = d.height/lensSize;
	 double xCenter = 0.0, yCenter = 0.0;

	flag = DRAWLENS;
	dx = magRad*2/convert;
	nx = (new Float(Math.ceil(dx/delta))).intValue();
	lensDelta = dx/nx;
	Variable.X.val = ((float)(oldX - axisX)/convert);
	Variable.Y.val = ((float)(axisY - oldY)/convert);

	try
	{
		xCenter = M.eval();
		yCenter = N.eval();
	}
	catch(ExpressionEvalException e) {}

	float evalM=(((float)(oldX - axisX)/convert)-dx/(2*mFactor)+lensDelta/(2*mFactor));
	float drawM=(((float)(oldX - axisX)/convert)-dx/2+lensDelta/2);
	for (; i<nx; i++)
	{
		j = 0;
		float k = i-(nx-1)/2.0f;
		float evalN=((float)(axisY - oldY)/convert)-dx/(2*mFactor)+lensDelta/(2*mFactor);
		float drawN=((float)(axisY - oldY)/convert)-dx/2+lensDelta/2;
		for (; j<nx; j++)
		{
			float l = j-(nx-1)/2.0f;
			gridX.addElement(new Float(drawM));
			gridY.addElement(new Float(drawN));

			Variable.X.val = evalM;
			Variable.Y.val = evalN;

			try
			{
				float V = new Float((M.eval() - xCenter)*mFactor/derMax/(0.1*r)/(k*k+l*l)).floatValue();
				float W = new Float((N.eval() - yCenter)*mFactor/derMax/(0.1*r)/(k*k+l*l)).floatValue();
				if (k == 0 && l == 0)
					V = W = 0;		// the centre cell
				xLen.addElement(new Float((V*k + W*l)*k));
				yLen.addElement(new Float((V*k + W*l)*l));
			}
			catch(ExpressionEvalException e) {};

			evalN+=lensDelta/mFactor;
			drawN+=lensDelta;
		}
		evalM+=lensDelta/mFactor;
		drawM+=lensDelta;
	}
	size = xLen.size();
	if (arrowScaling)
	{
	    i=0;
		lensMax=0;
		for (; i<size; i++)
			{
				if (lensMax < Math.abs(((Float)yLen.elementAt(i)).floatValue()))
					lensMax = Math.abs(((Float)yLen.elementAt(i)).floatValue());
				if (lensMax < Math.abs(((Float)xLen.elementAt(i)).floatValue()))
					lensMax = Math.abs(((Float)xLen.elementAt(i)).floatValue());
			} 
		s1 = .9f*lensDelta/lensMax;
	}
	else s1 = .9f*lensDelta/derMax;
}

/**
 * Serves lens values 4 to 9. It fills the drawn grid with zero arrows, then samples one quadrant
 * and writes each sample and its three quarter-turn images about the cursor into the matching
 * cells, combined according to lens.
 */
public void Mag4()
{
	gridX.removeAllElements();
	gridY.removeAllElements();
	xLen.removeAllElements();
	yLen.removeAllElements();

	int i=0,j=0;
	int magRad = d.height/lensSize;
	double xCenter = 0.0, yCenter = 0.0;

	flag = DRAWLENS;
	dx = magRad*2/convert;
	nx = ( new Float( Math.ceil( dx/delta) ) ).intValue();
	lensDelta = dx/nx;

	float drawM = ((float)(oldX - axisX)/convert)-dx/2+lensDelta/2;
	for (i=0; i<nx; i++)
	{
		j = 0;
		// Unlike Mag0 to Mag3, rows here run downward, so element nx*i + r is r rows below the top
		// of column i; the store indices below rely on this.
		float drawN=((float)(axisY - oldY)/convert)+dx/2-lensDelta/2;
		for (; j<nx; j++)
		{
			gridX.addElement(new Float(drawM));
			gridY.addElement(new Float(drawN));
			xLen.addElement(new Float(0.0f));
			yLen.addElement(new Float(0.0f));

			drawN -= lensDelta;
		}
		drawM += lensDelta;
	}

	int xLensGrid,yLensGrid;
	// For odd nx the sampled block is floor(nx/2) columns by floor(nx/2)+1 rows, 2 by 3 for nx 5,
	// and its four quarter turns cover all 25 cells except the centre, which keeps a zero arrow.
	// For even nx it is an nx/2 square, and four 2 by 2 blocks fill all 16 cells for nx 4.
	if ( nx/2.0f != (float)Math.floor((float)nx/2.0) ) { 
		xLensGrid = (int)(nx/2.0);
		yLensGrid = (int)((nx)/2.0+.5);
	} else {
		xLensGrid = nx/2;
		yLensGrid = nx/2;
	}

	Variable.X.val = (float)(oldX - axisX)/convert;
	Variable.Y.val = (float)(axisY - oldY)/convert;

	try
	{
		xCenter = M.eval();
		yCenter = N.eval();
	}
	catch(ExpressionEvalException e) {}

	/*
	 * Variables 1 - 4 are calculated for symmetry.
	 */
	  
	float evalM1 = oldX - axisX;
	// Point 1 starts at the lower-left sample. For its offset (u, v) from the cursor, points 2, 3
	// and 4 lie at (v, -u), (-u, -v) and (-v, u), and their start values and step signs follow
	// from that.
	evalM1 = evalM1/convert-dx/(2*mFactor)+lensDelta/(2*mFactor);
	float evalM3 = ((float)(oldX - axisX)/convert)+dx/(2*mFactor)-lensDelta/(2*mFactor);
	float evalN2 = ((float)(axisY - oldY)/convert)+dx/(2*mFactor)-lensDelta/(2*mFactor);
	float evalN4 = ((float)(axisY - oldY)/convert)-dx/(2*mFactor)+lensDelta/(2*mFactor);

	for (i=0; i<xLensGrid; i++)
	{
		j = 0;
		// k and l are point 1's offset in cells, so points 2, 3 and 4 sit at (l, -k), (-k, -l) and
		// (-l, k); the direction vectors in the cases below use these.
		float k = i-(nx-1)/2.0f;
		float evalN1 = (axisY - oldY);
		evalN1 = evalN1/convert-dx/(2*mFactor)+lensDelta/(2*mFactor);
		float evalN3 = ((float)(axisY - oldY)/convert)+dx/(2*mFactor)-lensDelta/(2*mFactor);
		float evalM2 = ((float)(oldX - axisX)/convert)-dx/(2*mFactor)+lensDelta/(2*mFactor);
		float evalM4 = ((float)(oldX - axisX)/convert)+dx/(2*mFactor)-lensDelta/(2*mFactor);

		for (; j<yLensGrid; j++)
		{

			float l = j-(nx-1)/2.0f;

			try
			{
				Variable.X.val = evalM1;
				Variable.Y.val = evalN1;

				// V and W are relative, scaled samples, formed as in Mag1.
				float V1=new Float((M.eval()-xCenter)*mFactor/derMax/(0.1*r)).floatValue();
				float W1=new Float((N.eval()-yCenter)*mFactor/derMax/(0.1*r)).floatValue();

				Variable.X.val = evalM2;
				Variable.Y.val = evalN2;

				float V2=new Float((M.eval()-xCenter)*mFactor/derMax/(0.1*r)).floatValue();
				float W2=new Float((N.eval()-yCenter)*mFactor/derMax/(0.1*r)).floatValue();

				Variable.X.val = evalM3;
				Variable.Y.val = evalN3;

				float V3=new Float((M.eval()-xCenter)*mFactor/derMax/(0.1*r)).floatValue();
				float W3=new Float((N.eval()-yCenter)*mFactor/derMax/(0.1*r)).floatValue();

				Variable.X.val = evalM4;
				Variable.Y.val = evalN4;

				float V4=new Float((M.eval()-xCenter)*mFactor/derMax/(0.1*r)).floatValue();
				float W4=new Float((N.eval()-yCenter)*mFactor/derMax/(0.1*r)).floatValue();

				// A lens value that no case below handles stores these zeros.
				Float VV1 = new Float(0.0f);
				Float WW1 = new Float(0.0f);
				Float VV2 = new Float(0.0f);
				Float WW2 = new Float(0.0f);

				Float VV3 = new Float(0.0f);
				Float WW3 = new Float(0.0f);
				Float VV4 = new Float(0.0f);
				Float WW4 = new Float(0.0f);

				Float VVV1 = VV1;
				Float WWW1 = WW1;
				Float VVV2 = VV2;
				Float WWW2 = WW2;

				Float VVV3 = VV3;
				Float WWW3 = WW3;
				Float VVV4 = VV4;
				Float WWW4 = WW4;
				
				switch(lens)
				{
					/*
					*	Each case corresponds to one of the
					*	slip conditions.
					*/
					case 4:
						// Each output is twice the point's own vector plus its two neighbours
						// turned back into its orientation, all over 4. For point 1 that is point
						// 2's vector turned counterclockwise, (-W2, V2), and point 4's turned
						// clockwise, (W4, -V4); the other points follow by rotation.
						VVV1 = new Float((2.0f*V1 -W2+W4)/4.0f);
						WWW1 = new Float((2.0f*W1 +V2-V4)/4.0f);
						VVV2 = new Float((2.0f*V2 -W3+W1)/4.0f);
						WWW2 = new Float((2.0f*W2 +V3-V1)/4.0f);
						VVV3 = new Float((2.0f*V3 -W4+W2)/4.0f);
						WWW3 = new Float((2.0f*W3 +V4-V2)/4.0f);
						VVV4 = new Float((2.0f*V4 -W1+W3)/4.0f);
						WWW4 = new Float((2.0f*W4 +V1-V3)/4.0f);
						break;

					case 5:
						// Same as case 4, but the two turned neighbour vectors are subtracted
						// instead of added.
						VVV1 = new Float((2.0f*V1 +W2-W4)/4.0f);
						WWW1 = new Float((2.0f*W1 -V2+V4)/4.0f);
						VVV2 = new Float((2.0f*V2 +W3-W1)/4.0f);
						WWW2 = new Float((2.0f*W2 -V3+V1)/4.0f);
						VVV3 = new Float((2.0f*V3 +W4-W2)/4.0f);
						WWW3 = new Float((2.0f*W3 -V4+V2)/4.0f);
						VVV4 = new Float((2.0f*V4 +W1-W3)/4.0f);
						WWW4 = new Float((2.0f*W4 -V1+V3)/4.0f);	 
						break;

					case 6:
						// VV/WW is the case-4 average. The output is the raw vector minus that
						// average's projection onto the tangential direction, which is (l, -k) for
						// point 1 and is turned for the others.
						VV1 = new Float((2.0f*V1 -W2+W4)/4.0f);
						WW1 = new Float((2.0f*W1 +V2-V4)/4.0f);
						VV2 = new Float((2.0f*V2 -W3+W1)/4.0f);
						WW2 = new Float((2.0f*W2 +V3-V1)/4.0f);
						VV3 = new Float((2.0f*V3 -W4+W2)/4.0f);
						WW3 = new Float((2.0f*W3 +V4-V2)/4.0f);
						VV4 = new Float((2.0f*V4 -W1+W3)/4.0f);
						WW4 = new Float((2.0f*W4 +V1-V3)/4.0f);

						VVV1 = new Float(V1 -( VV1.floatValue()*  l+ WW1.floatValue()*-k)*l/(k*k+l*l));
						WWW1 = new Float(W1 -( VV1.floatValue()*  l+ WW1.floatValue()*-k)*-k/(k*k+l*l));
						VVV2 = new Float(V2 -( VV2.floatValue()*-k+ WW2.floatValue()*-l)*-k/(k*k+l*l));
						WWW2 = new Float(W2 -( VV2.floatValue()*-k+ WW2.floatValue()*-l)*-l/(k*k+l*l));
						VVV3 = new Float(V3 -( VV3.floatValue()*-l+ WW3.floatValue()*  k)*-l/(k*k+l*l));
						WWW3 = new Float(W3 -( VV3.floatValue()*-l+ WW3.floatValue()*  k)*k/(k*k+l*l));
						VVV4 = new Float(V4 -( VV4.floatValue()*k + WW4.floatValue()* l)*k/(k*k+l*l));
						WWW4 = new Float(W4 -( VV4.floatValue()*k + WW4.floatValue()* l)*l/(k*k+l*l));
						break;

					case 7:
						// Takes the case-4 average divided by k*k+l*l and projects it onto the
						// radial direction, (k, l) for point 1, with the direction turned for the
						// other points.
						VV1 = new Float((2.0f*V1 -W2+W4)/4.0f/(k*k+l*l));
						WW1 = new Float((2.0f*W1 +V2-V4)/4.0f/(k*k+l*l));
						VV2 = new Float((2.0f*V2 -W3+W1)/4.0f/(k*k+l*l));
						WW2 = new Float((2.0f*W2 +V3-V1)/4.0f/(k*k+l*l));
						VV3 = new Float((2.0f*V3 -W4+W2)/4.0f/(k*k+l*l));
						WW3 = new Float((2.0f*W3 +V4-V2)/4.0f/(k*k+l*l));
						VV4 = new Float((2.0f*V4 -W1+W3)/4.0f/(k*k+l*l));
						WW4 = new Float((2.0f*W4 +V1-V3)/4.0f/(k*k+l*l));

						VVV1 = new Float(( VV1.floatValue() * k + WW1.floatValue() * l )*k);
						WWW1 = new Float(( VV1.floatValue() * k + WW1.floatValue() * l )*l);
						VVV2 = new Float(( VV2.floatValue()* l + WW2.floatValue()* -k )*l);
						WWW2 = new Float(( VV2.floatValue()* l + WW2.floatValue()* -k )*-k);
						VVV3 = new Float(( VV3.floatValue()*-k + WW3.floatValue()*-l )*-k);
						WWW3 = new Float(( VV3.floatValue()*-k + WW3.floatValue()*-l )*-l);
						VVV4 = new Float(( VV4.floatValue()*-l + WW4.floatValue()*  k)*-l);
						WWW4 = new Float(( VV4.floatValue()*-l + WW4.floatValue()*  k)*k);
						break;

					case 8:
						// As in case 7, but the projection is onto the tangential direction, (l,
						// -k) for point 1.
						VV1 = new Float((2.0f*V1 -W2+W4)/4.0f/(k*k+l*l));
						WW1 = new Float((2.0f*W1 +V2-V4)/4.0f/(k*k+l*l));
						VV2 = new Float((2.0f*V2 -W3+W1)/4.0f/(k*k+l*l));
						WW2 = new Float((2.0f*W2 +V3-V1)/4.0f/(k*k+l*l));
						VV3 = new Float((2.0f*V3 -W4+W2)/4.0f/(k*k+l*l));
						WW3 = new Float((2.0f*W3 +V4-V2)/4.0f/(k*k+l*l));
						VV4 = new Float((2.0f*V4 -W1+W3)/4.0f/(k*k+l*l));
						WW4 = new Float((2.0f*W4 +V1-V3)/4.0f/(k*k+l*l));

						VVV1 = new Float(( VV1.floatValue()* l + WW1.floatValue()* -k )*l);
						WWW1 = new Float(( VV1.floatValue()* l + WW1.floatValue()* -k )*-k);
						VVV2 = new Float(( VV2.floatValue()*-k + WW2.floatValue()*-l )*-k);
						WWW2 = new Float(( VV2.floatValue()*-k + WW2.floatValue()*-l )*-l);
						VVV3 = new Float(( VV3.floatValue()*-l + WW3.floatValue()*  k)*-l);
						WWW3 = new Float(( VV3.floatValue()*-l + WW3.floatValue()*  k)*k);
						VVV4 = new Float(( VV4.floatValue()*k + WW4.floatValue()* l)*k);
						WWW4 = new Float(( VV4.floatValue()*k + WW4.floatValue()* l)*l);
						break;
				}
				/*
					*	Store the vectors at the grid indexes of the
					*	four symmetric points.
					*/
				xLen.setElementAt(VVV1,nx*i + (nx - 1 - j));
				// Cells are stored column by column, with index column*nx + row counted from the
				// top. Point 1 is in column i, row nx-1-j; point 2 in column j, row i; point 3 in
				// column nx-1-i, row j; point 4 in column nx-1-j, row nx-1-i. For nx 3 and i = j =
				// 0 the indices are 2, 0, 6 and 8, the four corners.
				yLen.setElementAt(WWW1,nx*i + (nx - 1 - j));
				xLen.setElementAt(VVV2,nx*(nx - 1 - (nx - 1 - j))+i);
				yLen.setElementAt(WWW2,nx*(nx - 1 - (nx - 1 - j))+i);
				xLen.setElementAt(VVV3,nx*(nx - i)-1-(nx - 1 - j));
				yLen.setElementAt(WWW3,nx*(nx - i)-1-(nx - 1 - j));
				xLen.setElementAt(VVV4,nx*(nx - 1 - j + 1)-i-1);
				yLen.setElementAt(WWW4,nx*(nx - 1 - j + 1)-i-1);
			}
			catch(ExpressionEvalException e) {};

			// Each j step moves point 1 up, point 2 right, point 3 down and point 4 left by one
			// sample.
			evalN1+=lensDelta/mFactor;
			evalN3-=lensDelta/mFactor;
			evalM2+=lensDelta/mFactor;
			evalM4-=lensDelta/mFactor;

		}

		// Each i step moves point 1 right, point 3 left, point 2 down and point 4 up; the per-j
		// positions restart from the edges on the next pass.
		evalM1+=lensDelta/mFactor;
		evalM3-=lensDelta/mFactor;
		evalN2-=lensDelta/mFactor;
		evalN4+=lensDelta/mFactor;

	}

	size = xLen.size();
	if (arrowScaling)
	{
	    i=0;
		lensMax=0;
		for (; i<size; i++)
			{
				if (lensMax < Math.abs(((Float)yLen.elementAt(i)).floatValue()))
					lensMax = Math.abs(((Float)yLen.elementAt(i)).floatValue());
				if (lensMax < Math.abs(((Float)xLen.elementAt(i)).floatValue()))
					lensMax = Math.abs(((Float)xLen.elementAt(i)).floatValue());
			} 
		s1 = .9f*lensDelta/lensMax;
	}
	else s1 = .9f*lensDelta/derMax;
}

/**
 * Parses M and N and samples them on a numPts by numPts grid of cells 2r/numPts wide, centred on
 * (centX, centY). It finds max, the largest component, which sets the background arrow scale. It
 * then fixes the pixel mapping and estimates derMax, the largest difference quotient at 41 fixed
 * pixels, which the relative lenses divide by. Success ends with flag INITFIELD; a parse error
 * empties the grid, drops the field image, clears drawn and shows an error.
 */
public void SetPoints(String exM,String exN,float centX,float centY,float rad,float np)
{
	r = rad;

	int i=0,j=0;
	// A local step proportional to r that hides the field h; for r 5 it is 0.005.
	float h =.001f*r;
	 double xCenter = 0.0, yCenter = 0.0;

	// Fixed pixel positions where derMax is sampled; s must equal the 41 entries in each array.
	int xLoc[]={116,141,249,246,95,103,205,309,216,136,260,92,107,227,130,155,180,
							10,50,180,300,345,40,90,15,35,245,
							13,54,155,5,260,1,348,
							1,348,175,160,320,85,124};
	int yLoc[]={146,161,67,272,282,78,139,36,67,287,201,148,224,209,136,199,200,
							200,320,30,110,5,310,20,50,180,300,
							345,40,97,340,3,348,1,
							1,348,175,160,110,90,56};
	int s = 41;

	// While M is null the Vectors do not exist yet; later calls clear and reuse them.
	if (M == null)
	{
		gridX = new Vector();
		gridY = new Vector();
		xLen = new Vector();
		yLen = new Vector();
	}

	mString = exM;
	nString = exN;
	cX = centX;
	cY = centY;
	numPts = np;

	// Cell width, 0.5 for r 5 and 20 points.
	delta = r * 2/numPts;

	gridX.removeAllElements();
	gridY.removeAllElements();
	xLen.removeAllElements();
	yLen.removeAllElements();

		try
		{
			M = new Expression(mString);
			N = new Expression(nString);
			
			// Samples sit at cell centres, column by column with x in the outer loop and y in the
			// inner, as in Mag0 to Mag3.
			float tempX = cX - r + delta/2;
			
			for (; i<numPts; i++)
			{
				j = 0;
				float tempY = cY - r + delta/2;
				for (; j<numPts; j++)
				{
					gridX.addElement(new Float(tempX));
					gridY.addElement(new Float(tempY));
		
					Variable.X.val = tempX;
					Variable.Y.val = tempY;
		
					try
					{
						xLen.addElement(new Float(M.eval()));
						yLen.addElement(new Float(N.eval()));
					}
					catch(ExpressionEvalException e) {};
		
					tempY+=delta;
				}
				tempX+=delta;
			}
			size = xLen.size();
			i = 0;
			max=0;
			for (; i<size; i++)
			{
				if (max < Math.abs(((Float)yLen.elementAt(i)).floatValue()))
					max = Math.abs(((Float)yLen.elementAt(i)).floatValue());
				if (max < Math.abs(((Float)xLen.elementAt(i)).floatValue()))
					max = Math.abs(((Float)xLen.elementAt(i)).floatValue());
			}
			
			// Pixels per graph unit, the plot's 350 pixels over width 2r, so 35 for r 5. axisX and
			// axisY are the pixels of the graph origin; for centre (0, 0) and r 5 both are 175.
			convert = d.width/(2*(r));
			axisX=(new Float((0-(cX - r))*convert)).intValue();
			axisY=d.height-(new Float((0-(cY - r))*convert)).intValue();

			int n = 0;
			i = 0;
			derMax=0;
			for (; n<s; n++)
			{
				Variable.X.val = (((float)(xLoc[n]-axisX))/convert);
				Variable.Y.val = (((float)(axisY - yLoc[n]))/convert);
				try
				{
					xCenter = M.eval();
					yCenter = N.eval();
				}
				catch(ExpressionEvalException e) { }
				// Both coordinates are shifted by h together, so each quotient is a diagonal
				// difference rather than a single partial. If the first eval failed, the previous
				// xCenter and yCenter are used.
				Variable.X.val = Variable.X.val + h;
				Variable.Y.val = Variable.Y.val + h;
				try
				{
					float der = Math.abs((float)((M.eval()-xCenter)/h));

					if (der > derMax)
							derMax = der;

					der = Math.abs((float)((N.eval()-yCenter)/h));

					if (der > derMax)
							derMax = der;
				}
				catch(ExpressionEvalException e) { }
			}
			
			// The longest background component spans 90% of a cell.
			s1 = .9f*delta/max;
			flag = INITFIELD;
			repaint();
		}
		catch(ExpressionParseException e)
		{	
			gridX.removeAllElements();
			gridY.removeAllElements();
			xLen.removeAllElements();
			yLen.removeAllElements();

			initScreenImage = null;
			drawn = false;
			flag = PARSINGERROR;
			repaint();
		}
}

/**
 * Used for full repaints: a white background, then the field image once it exists.
 */
public void paint(Graphics g) 
{
		g.setColor(Color.white);
		g.fillRect(0,0,d.width, d.height);		
		if (initScreenImage!=null)
		{
			g.drawImage(initScreenImage,0,0,null);		
		}
}

/**
 * Rebuilds the lens for the current lens value and repaints, and does nothing until the field has
 * been drawn. Lens values 4 to 9 all use Mag4, which reads lens itself.
 */
public void ReCalcLens()
{
	if (drawn)
	{
		switch (lens)
		{
			case 0:
				Mag0();
				break;
			case 1:
				Mag1();
				break;
			case 2:
				Mag2();
				break;
			case 3:
				Mag3();
				break;
			case 4:
				Mag4();
				break;
			case 5:
				Mag4();
				break;
			case 6:
				Mag4();
				break;
			case 7:
				Mag4();
				break;
			case 8:
				Mag4();
				break;
			case 9:
				Mag4();
				break;

		};
		repaint();
	}
}

/**
 * Makes a four-point rectangle from the press point (startX, startY) and the current point (oldX,
 * oldY). The four branches cover every drag direction, and each lists the corners as top-left,
 * top-right, bottom-right, bottom-left on screen, so the winding and the area sign in
 * calcCenterMass do not depend on the drag.
 */
public void DrawBox()
{
	if (oldX >= startX && oldY >= startY)
	{	
		drawX[0] = startX;
		flowX[0] = ToGraphCrd(startX,'x');
		drawY[0] = startY;
		flowY[0] = ToGraphCrd(startY,'y');
		drawX[1] = oldX;
		flowX[1] = ToGraphCrd(oldX,'x');
		drawY[1] = startY;
		flowY[1] = ToGraphCrd(startY,'y');
		drawX[2] = oldX;
		flowX[2] = ToGraphCrd(oldX,'x');
		drawY[2] = oldY;
		flowY[2] = ToGraphCrd(oldY,'y');
		drawX[3] = startX;
		flowX[3] = ToGraphCrd(startX,'x');
		drawY[3] = oldY;
		flowY[3] = ToGraphCrd(oldY,'y');	}
	else if (oldX < startX && oldY >= startY)
	{	
		drawX[0] = oldX;
		flowX[0] = ToGraphCrd(oldX,'x');
		drawY[0] = startY;
		flowY[0] = ToGraphCrd(startY,'y');
		drawX[1] = startX;
		flowX[1] = ToGraphCrd(startX,'x');
		drawY[1] = startY;
		flowY[1] = ToGraphCrd(startY,'y');
		drawX[2] = startX;
		flowX[2] = ToGraphCrd(startX,'x');
		drawY[2] = oldY;
		flowY[2] = ToGraphCrd(oldY,'y');
		drawX[3] = oldX;
		flowX[3] = ToGraphCrd(oldX,'x');
		drawY[3] = oldY;
		flowY[3] = ToGraphCrd(oldY,'y');	}
	else if (oldX >= startX && oldY < startY)
	{	
		drawX[0] = startX;
		flowX[0] = ToGraphCrd(startX,'x');
		drawY[0] = oldY;
		flowY[0] = ToGraphCrd(oldY,'y');
		drawX[1] = oldX;
		flowX[1] = ToGraphCrd(oldX,'x');
		drawY[1] = oldY;
		flowY[1] = ToGraphCrd(oldY,'y');
		drawX[2] = oldX;
		flowX[2] = ToGraphCrd(oldX,'x');
		drawY[2] = startY;
		flowY[2] = ToGraphCrd(startY,'y');
		drawX[3] = startX;
		flowX[3] = ToGraphCrd(startX,'x');
		drawY[3] = startY;
		flowY[3] = ToGraphCrd(startY,'y');	}
	else if (oldX < startX && oldY < startY)
	{	drawX[0] = oldX;
		flowX[0] = ToGraphCrd(oldX,'x');
		drawY[0] = oldY;
		flowY[0] = ToGraphCrd(oldY,'y');
		drawX[1] = startX;
		flowX[1] = ToGraphCrd(startX,'x');
		drawY[1] = oldY;
		flowY[1] = ToGraphCrd(oldY,'y');
		drawX[2] = startX;
		flowX[2] = ToGraphCrd(startX,'x');
		drawY[2] = startY;
		flowY[2] = ToGraphCrd(startY,'y');
		drawX[3] = oldX;
		flowX[3] = ToGraphCrd(oldX,'x');
		drawY[3] = startY;
		flowY[3] = ToGraphCrd(startY,'y');	}
	nPoints = 4;
	flag = DRAWFLOW;
	flowDrawn = true;
	repaint();
}

/**
 * Adds the press point as a trace dot. The flow is stopped first so the dots stand still while
 * more are placed, and clicks are ignored once NUMPOINTS dots exist.
 */
public void DrawDots()
{
	stop();
	selectingPoints = true;
	if (nPoints == NUMPOINTS)
		return;		// the arrays are full
	drawX[nPoints] = startX;
	flowX[nPoints] = ToGraphCrd(startX,'x');
	drawY[nPoints] = startY;
	flowY[nPoints] = ToGraphCrd(startY,'y');
	nPoints++;
	flag = DRAWDOTS;
	repaint();
}

/**
 * A click strictly within radius of the first vertex, so at most 2 pixels off on each axis for
 * radius 3, closes and finishes the polygon; any other click appends a vertex while room remains.
 * firstPoint keeps the first click of a new polygon from being compared with a stale drawX[0].
 */
public void DrawPolygon()
{
  selectingPoints = true;
  if ( !firstPoint && startX > drawX[0] - radius && 
	   startX < drawX[0] + radius &&
       startY > drawY[0] - radius && startY < drawY[0] + radius ) { 
	selectingPoints = false;
    flowDrawn = true;
	flag = DRAWFLOW;
  } else if ( nPoints < NUMPOINTS ) { 
  	firstPoint = false;
    drawX[nPoints] = startX;
    flowX[nPoints] = ToGraphCrd(startX,'x');
    drawY[nPoints] = startY;
    flowY[nPoints] = ToGraphCrd(startY,'y');
    nPoints++;
    flag = DRAWPOLYGON;
  }
  repaint();
}

/**
 * Redraws the rubber-band edge to (startX, startY) while a polygon is being built.
 */
public void DrawLine()
{
	if (selectingPoints)
	{
		flag = DRAWPOLYGON;
		repaint();
	}
}

/**
 * Only repaints; update draws the circle from startX/startY and oldX/oldY.
 */
public void DrawCircle()
{
	flag = DRAWCIRCLE;
	repaint();
}

/**
 * On release of a finished shape, computes its centre and starts the flow if autoStart is set. A
 * polygon counts as finished only after the closing click, so releases of earlier clicks do
 * nothing here. Every release snapshots the points for resetFlows.
 */
public boolean mouseUp(Event evt, int x, int y)
{
  if ( panelNdx == FLOWS ) { 
  	if ( flowDrawn ) { 
    	switch (draw)
    	{ case 0: // BOX
    		calcCenterMass();
			if ( autoStart )
		 		start();
    		// Posts an ACTION_EVENT with the argument "up" from this canvas.
    		Event e = new Event(this,Event.ACTION_EVENT,"up");
    		deliverEvent(e);
    		break;
        case 1: // POLYGON
          calcCenterMass();
		  firstPoint = true;
		  if ( autoStart )
		 	start();
		  else repaint();
          break;
    }  
  } } 
	else flowDrawn = false;
  storePoints();
  return true;

} // mouseUp 

/**
 * Once the field is drawn, updates the pointer's graph coordinates xCord/yCord and posts a
 * "moveMouse" action event. In flow mode it also moves the polygon's rubber band or redraws the
 * trace dots.
 */
public boolean mouseMove(Event evt, int x, int y)
{
  if (drawn) { 
  	xCord = (float)(x - axisX)/convert;
	yCord = (float)(axisY - y)/convert;

	if ( panelNdx == FLOWS && selectingPoints ) { 
  		switch (draw)
  		{ 	case 1: // POLYGON
	        		startX = x;
	        		startY = y;
				DrawLine();
                	break;
                case 2: // TRACE
                		flag = DRAWDOTS;
                		repaint();
                		break;
  		}    
  } 
  Event e = new Event(this,Event.ACTION_EVENT,"moveMouse");
  deliverEvent(e);
  }
  return true;

} // mouseMove

/**
 * Any press stops the flow and marks the shape unfinished. Points are kept only while a polygon is
 * being built (selectingPoints); otherwise a new shape starts. In flow mode the press starts the
 * current tool, and in lens mode it moves the lens to the press point.
 */
public boolean mouseDown(Event evt, int x, int y)
{
  if (drawn) { 
  	oldX = x;
	oldY = y;
	stop();
	flowDrawn = false;
	tracing = false;
	if ( !selectingPoints ) clearFlows();
		if ( panelNdx == FLOWS ) { 
    		switch (draw)
    		{ 	case 0: // BOX
    					startX = x;
	        				startY = y;            		
						DrawBox();
		          	break;
		          
		       	case 1: // POLYGON
  						startX = x;
  						startY = y;
  						DrawPolygon();
                   	break; 
          
				case 2: // TRACE
                    startX = x;
                    startY = y;
                    DrawDots();
                    break;                       
				case 3: // CIRCLE
                    startX = x;
                    startY = y;
                    DrawCircle();
                   	break;                  	
          				}  
        } 
        	else ReCalcLens(); 
	}
  return true;

} // mouseDown

/**
 * In flow mode, dragging resizes the box, adds trace dots or resizes the circle; polygons ignore
 * drags. In lens mode it moves the lens.
 */
public boolean mouseDrag(Event evt, int x, int y)
{
  if (drawn) { 
  	oldX = x;
	oldY = y;
	if ( panelNdx == FLOWS ) { 
  		switch (draw)
  		{ 	case 0: // BOX
    					DrawBox();
		          break;
				case 2: // TRACE
                    startX = x;
                    startY = y;
                    DrawDots();
                    break;         		
            	case 3: // CIRCLE
                    DrawCircle();
                    break;                   	           
            } 
        } 
        	else ReCalcLens(); 
        xCord = (float)(x - axisX)/convert;
		yCord = (float)(axisY - y)/convert;
		Event e = new Event(this,Event.ACTION_EVENT,"moveMouse");
		deliverEvent(e);
	}
  return true;

} // mouseDrag

/**
 * Overrides AWT's update, which would clear the canvas before painting. flag chooses the branch,
 * and each branch composes from the buffers and copies a whole frame.
 */
public void update(Graphics g)
{
	// Only the INITFIELD pass sets drawn, which enables the mouse handlers and ReCalcLens.
	if (flag == INITFIELD)
		drawn = true;

	int i = 0;
	int magRad = d.height/lensSize;
	float eps = .3f;
	// Arrow heads are a single barb: the shaft turned by 0.8 pi (144 degrees) and scaled by eps,
	// drawn from the tip. For a shaft of length L along +x the barb is (-0.243L, 0.176L).
	float alpha = 0.8f*(new Float(Math.PI)).floatValue();
	
	if (flag == INITFIELD)
	{
		g.clearRect(0,0,dd.height,dd.width);
		g.drawString("Creating Vector Field...",10,10);
		// Graphics from an earlier INITFIELD pass are released before the images are rebuilt; the
		// three are created together, so one null test covers all of them.
		if (offScreenGC != null)
		{
			offScreenGC.dispose();
			initScreenGC.dispose();
			traceScreenGC.dispose();
		}
		
		// The images are dd-sized, 350 by 380, except the trace image, which covers only the plot.
		offScreenImage = createImage(dd.width,dd.height);
		offScreenGC = offScreenImage.getGraphics();	

		initScreenImage = createImage(dd.width,dd.height);
		initScreenGC = initScreenImage.getGraphics();
		
		traceScreenImage = createImage(d.width,d.height);
		traceScreenGC = traceScreenImage.getGraphics();		
		initScreenGC.setColor(Color.white);
		initScreenGC.fillRect(0,0,d.width, dd.height);
	
		initScreenGC.setColor(Color.black);
		initScreenGC.drawLine(axisX,0,axisX,d.height);
		initScreenGC.drawLine(0,axisY,d.width,axisY);		
		initScreenGC.drawString("BG Mesh Delta:",5,360);
		initScreenGC.drawString(new Float(delta).toString(),100,360);
		initScreenGC.drawString("BG Max Arrow:",5,375);
		initScreenGC.drawString(new Float(max).toString(),100,375);
		initScreenGC.setColor(new Color(200,50,50));
		
		// Each arrow is centred on its grid point, running from the point minus half the scaled
		// vector to the point plus half; y is subtracted because screen y grows downward.
		for (; i<size; i++)
		{
			float xLength = ((Float)xLen.elementAt(i)).floatValue()*s1;
			float yLength = ((Float)yLen.elementAt(i)).floatValue()*s1;
       	
      		int x1 = ToScreenCrd(((Float)gridX.elementAt(i)).floatValue() - xLength/2,'x');
     		int y1 = ToScreenCrd(((Float)gridY.elementAt(i)).floatValue() - yLength/2,'y');
      		int x2 = x1 + (new Float(xLength*convert)).intValue();
      		int y2 = y1 - (new Float(yLength*convert)).intValue(); 	
      		
			// arrow head: the shaft rotated by alpha, scaled by eps
      		int x3 = axisX + (new  Float((((Float)gridX.elementAt(i)).floatValue() +
      				xLength/2+eps*(xLength*Math.cos(alpha)-yLength*Math.sin(alpha))
      			)*convert)).intValue(); 
      		int y3 = axisY - (new  Float((((Float)gridY.elementAt(i)).floatValue() +
      				yLength/2+eps*(xLength*Math.sin(alpha)+yLength*Math.cos(alpha))
      			)*convert)).intValue();
      	initScreenGC.drawLine(x1,y1,x2,y2);
      	initScreenGC.drawLine(x2,y2,x3,y3);
    	}
		
		g.drawImage(initScreenImage,0,0,null);
	}
	else if (flag == DRAWLENS) 
	{
		// Each lens frame starts from the clean field image, so the previous lens position leaves
		// nothing behind.
		offScreenGC.drawImage(initScreenImage,0,0,null);		
		// Drawing through a copy clipped to the plot keeps the lens square and its arrows out of
		// the text strip.
		Graphics tempGC = offScreenGC.create(0,0, d.width, d.height);
		tempGC.setColor(Color.white);
		tempGC.fillRect(oldX-magRad,oldY-magRad,magRad*2,magRad*2);

		offScreenGC.setColor(Color.black);
		offScreenGC.drawString("Lens Mesh Delta:",175,360);
		// Shows the true sample spacing, lensDelta/mFactor, not the drawn spacing.
		offScreenGC.drawString(new Float(lensDelta/mFactor).toString(),280,360);
		if (arrowScaling) 
		{
			offScreenGC.drawString("Lens Max Arrow:",175,375);
			offScreenGC.drawString(new Float(lensMax).toString(),280,375);
		}	
		tempGC.setColor(Color.black);

		tempGC.drawRect(oldX-magRad,oldY-magRad,magRad*2,magRad*2);
		tempGC.drawLine(oldX-magRad,oldY,oldX+magRad,oldY);
		tempGC.drawLine(oldX,oldY-magRad,oldX,oldY+magRad);	

		if (arrowScaling) 
		{
			tempGC.setColor(Color.blue);
			offScreenGC.setColor(Color.blue);
			offScreenGC.drawString("Direction Only",260,10);
		}

		for (; i<size; i++)
		{
				float xLength = ((Float)xLen.elementAt(i)).floatValue()*s1;
				float yLength = ((Float)yLen.elementAt(i)).floatValue()*s1;

				int x1=axisX+(new Float((((Float)gridX.elementAt(i)).floatValue()-xLength/2)*convert)).intValue();
				int y1=axisY-(new Float((((Float)gridY.elementAt(i)).floatValue()-yLength/2)*convert)).intValue();
				int x2 = x1+(new Float(xLength*convert)).intValue();
				int y2 = y1-(new Float(yLength*convert)).intValue();
				
      			
   				int x3 = axisX + (new  Float((((Float)gridX.elementAt(i)).floatValue() +
      				xLength/2+eps*(xLength*Math.cos(alpha)-yLength*Math.sin(alpha))
      				)*convert)).intValue(); 
      			int y3 = axisY - (new  Float((((Float)gridY.elementAt(i)).floatValue() +
      				yLength/2+eps*(xLength*Math.sin(alpha)+yLength*Math.cos(alpha))
      				)*convert)).intValue();
				tempGC.drawLine(x1,y1,x2,y2);
      			tempGC.drawLine(x2,y2,x3,y3);
		}
		g.drawImage(offScreenImage,0,0,null);
		tempGC.dispose();
	}
	else if (flag == CLEAR) 
	{
		if (initScreenImage!=null)
		{
			g.drawImage(initScreenImage,0,0,null);		
		}
	}
	else if (flag == DRAWFLOW)
	{
 		if (initScreenImage!=null)
		{
			// The red dot marks the centre only while the flow thread runs.
			int CMRadius = 5;
			offScreenGC.drawImage(initScreenImage,0,0,null);		
			Graphics tempGC = offScreenGC.create(0,0, d.width, d.height);
			tempGC.setColor(Color.blue);
			// The polygon uses the first nPoints entries of drawX/drawY.
			tempGC.fillPolygon(new Polygon(drawX,drawY,nPoints));
			if ( flow != null ) { 
			    tempGC.setColor(Color.red);
			    tempGC.fillOval(ToScreenCrd(xCM,'x')-CMRadius,ToScreenCrd(yCM,'y')-CMRadius,2*CMRadius,2*CMRadius);
			}
			g.drawImage(offScreenImage,0,0,null);
			tempGC.dispose();
		}
	} 
	else if (flag == DRAWDOTS)
	{
 		if (initScreenImage!=null)
		{
			offScreenGC.drawImage(initScreenImage,0,0,null);	
			Graphics tempGC = offScreenGC.create(0,0, d.width, d.height);
			tempGC.setColor(Color.blue);
			for ( int k=0; k<nPoints; k++ )
				tempGC.fillOval(drawX[k]-radius,drawY[k]-radius,2*radius,2*radius);	
			g.drawImage(offScreenImage,0,0,null);
			tempGC.dispose();
		}
	}
	else if (flag == DRAWPOLYGON)
	{
 		if (initScreenImage!=null)
		{
			offScreenGC.drawImage(initScreenImage,0,0,null);	
			Graphics tempGC = offScreenGC.create(0,0, d.width, d.height);
			tempGC.setColor(Color.blue);
			for ( int k=0; k<nPoints; k++ )
				tempGC.fillOval(drawX[k]-radius,drawY[k]-radius,2*radius,2*radius);	
			for ( int k=0; k<nPoints-1; k++ )
				tempGC.drawLine(drawX[k],drawY[k],drawX[k+1],drawY[k + 1]);
			// Rubber band from the last vertex to the pointer; this needs at least one vertex.
			tempGC.drawLine(drawX[nPoints-1],drawY[nPoints-1],startX,startY); 
			g.drawImage(offScreenImage,0,0,null);
			tempGC.dispose();
		}
	}
	else if (flag == DRAWTRACE)
	{
		// The first trace frame after tracing is cleared copies the field into the trace image,
		// wiping earlier paths; later frames only add segments.
		if (!tracing)
			{
				tracing = true;
				traceScreenGC.drawImage(initScreenImage,0,0,null);
			}

          traceScreenGC.setColor(Color.blue);
          // Each point adds the segment from its previous pixel to its current one, both set
          // together in run.
          for ( int k=0; k<nPoints; k++ )
          	traceScreenGC.drawLine(oldDrawX[k],oldDrawY[k],drawX[k],drawY[k]);
			offScreenGC.drawImage(traceScreenImage,0,0,null);	
			g.drawImage(offScreenImage,0,0,null);	
	}
	else if (flag == PARSINGERROR)
	{
		g.clearRect(0,0,d.height,d.width);
		g.drawString("Expression parsing error!",20,20);
	}
	else if (flag == DRAWCIRCLE)
	{
 		if (initScreenImage!=null)
		{
			offScreenGC.drawImage(initScreenImage,0,0,null);	
			Graphics tempGC = offScreenGC.create(0,0, d.width, d.height);
			// The local radius, which hides the field of the same name, is the pixel distance from
			// the press point to the current pointer.
			int radius = (new Float(Math.sqrt((oldX-startX)*(oldX-startX)+(oldY-startY)*(oldY-startY)))).intValue();
			tempGC.setColor(Color.blue);
			tempGC.drawImage(initScreenImage,0,0,null);
			// Each outline is drawn three times one pixel apart to make it three pixels thick, and
			// the same is done for the vertical radius below the centre and the horizontal
			// diameter.
			tempGC.drawOval(startX-radius,startY-radius,2*radius,2*radius);
			tempGC.drawOval(startX-radius-1,startY-radius-1,2*radius+2,2*radius+2);
			tempGC.drawOval(startX-radius+1,startY-radius+1,2*radius-2,2*radius-2);
          
			tempGC.drawLine(startX+1,startY,startX+1,startY+radius);	
			tempGC.drawLine(startX,startY,startX,startY+radius);	
			tempGC.drawLine(startX-1,startY,startX-1,startY+radius);	

			tempGC.drawLine(startX-radius,startY+1,startX+radius,startY+1);	
			tempGC.drawLine(startX-radius,startY,startX+radius,startY);	  
			tempGC.drawLine(startX-radius,startY-1,startX+radius,startY-1);	
          	
			g.drawImage(offScreenImage,0,0,null);
			tempGC.dispose();
		}
	}
	else if (flag == PRINTCORDS)
	{
 		if (initScreenImage!=null)
		{
			offScreenGC.drawImage(initScreenImage,0,0,null);		
			offScreenGC.setColor(Color.black);
			// Shows the graph coordinates of oldX/oldY, using the same formulas as ToGraphCrd.
			offScreenGC.drawString("X = "+new Float((float)(oldX - axisX)/convert).toString(),10,10);
			offScreenGC.drawString("Y = "+new Float((float)(axisY - oldY)/convert).toString(),10,25);
			g.drawImage(offScreenImage,0,0,null);
		}
	}
}

}
