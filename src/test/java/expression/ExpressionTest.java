/*
 * Checks that Expression parses and evaluates formulas in x and y with the precedence, functions
 * and constants used here. It also checks that text it cannot parse is refused with an
 * ExpressionParseException that carries a message.
 */
package expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ExpressionTest {
	/**
	 * X and Y are static, so each call sets them before parsing, and the values carry over to the
	 * next call.
	 */
	static double at(String text, double x, double y) throws Exception {
		Variable.X.val = x;
		Variable.Y.val = y;
		return new Expression(text).eval();
	}

	@Test
	public void evaluatesFormulasInXAndY() throws Exception {
		assertEquals(Math.sin(1) + Math.cos(2), at("sin(x)+cos(y)", 1, 2), 1e-12);
		assertEquals(Math.sqrt(2) * Math.exp(-1) / Math.PI, at("SQRT(y)*Exp(-x^4)/pi", 1, 2), 1e-12);
		assertEquals(Math.log10(100) + Math.E, at("log(100) + e", 0, 0), 1e-12);
		assertEquals(1.0, at("box(0.5*x) * sinc(0)", 1, 0), 0);
		// precedence and associativity as Symbol's table gives them
		assertEquals(14, at("2+3*4", 0, 0), 0);
		// ^ groups from the right, 2^(3^2) = 512, while / groups from the left, (8/4)/2 = 1.
		assertEquals(512, at("2^3^2", 0, 0), 0);
		assertEquals(1, at("8/4/2", 0, 0), 0);
		assertEquals(2, at("5-2-1", 0, 0), 0);
		assertEquals(Math.pow(Math.sin(2), 2), at("sin(x)^2", 2, 0), 1e-12);
		assertEquals(20, at("(2+3)*4", 0, 0), 0);
		// a leading minus binds as the binary minus does
		assertEquals(-9, at("-x^2", 3, 0), 0);
		assertEquals(-0.5 * (1 - 0), at("-x/(x^2+y^2)*(1-box(20*(x^2+y^2)))", 1, 1), 1e-12);
		// Java's double rules
		assertTrue(Double.isInfinite(at("1/x", 0, 0)));
		assertTrue(Double.isNaN(at("sqrt(x)", -1, 0)));
	}

	@Test
	public void refusesWhatDoesNotParse() {
		String[] bad = { "foo(x)", "w", "(x+1", "x)", "x+", "*x", "", "x$y", "2 3", "()" };
		for (int i = 0; i < bad.length; i++) {
			try {
				new Expression(bad[i]);
				// fail names the text that parsed; its AssertionError isn't caught by the handler
				// below.
				fail(bad[i]);
			} catch (ExpressionParseException e) {
				assertTrue(bad[i], e.getMessage() != null);
			}
		}
	}
}
