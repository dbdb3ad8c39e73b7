/*
 * Checks abs(x) in an engine. Installing gives abs and then its sub-expression a column, plus one
 * type 9 general constraint linking them. Freeing clears both columns, the constraint and its
 * links, yet copying still yields a new abs over x. Freeing x leaves abs with a null argument.
 */
package ilog.cplex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ilog.concert.IloCopyManager;
import ilog.concert.IloNumVarType;

import java.util.Arrays;

import org.junit.Test;

public class CpxAbsExprTest {
  IloCplexModeler modeler = new IloCplexModeler();
  CplexI engine = new CplexI(modeler);
  CpxNumVar x = new CpxNumVar(0, 10, IloNumVarType.Float, "x");

  @Test
  public void absInstallsUninstallsAndCopies() throws Exception {
    CpxAbsExpr abs = (CpxAbsExpr) modeler.abs(x);
    assertEquals("Abs ( x ) ", abs.toString());
    engine.useVars(new CpxNumVar[] { abs }, 0, 1, true);
    assertEquals(x, abs._subExpr._expr);
    assertEquals(Arrays.asList(abs, abs._subExpr), engine._columns);
    // The name is null because the modeler passes none; col0 is abs itself and col1 its
    // sub-expression.
    assertEquals(Arrays.asList("null: col0 = abs(col1)"), engine._gcs.get(9));

    engine.unUseVar(abs);
    assertEquals(Arrays.asList(null, null), engine._columns);
    assertEquals(Arrays.asList((Object) null), engine._gcs.get(9));
    assertNull(abs._gcIndex);
    assertNull(abs._subExpr);

    Object copy = new IloCopyManager(new IloCplexModeler()).getCopy(abs);
    assertNotSame(abs, copy);
    assertTrue(copy instanceof CpxAbsExpr);
    assertEquals("Abs ( x ) ", copy.toString());
  }

  @Test
  public void deletingTheArgumentDropsItFromAbs() throws Exception {
    CpxAbsExpr abs = (CpxAbsExpr) modeler.abs(x);
    engine.useVars(new CpxNumVar[] { x, abs }, 0, 2, true);
    // x holds col0 here, so the sub-variable pass of unUseVar reaches abs.
    engine.unUseVar(x);
    assertEquals("Abs ( null ) ", abs.toString());
  }
}
