/*
 * Checks CpxAnd as both a member list and an engine-held constraint. Members keep insertion order
 * under ranged and whole-array add and remove. An installed And is stored as one type 3 range
 * summing its members and is rebuilt on each change. Iterator removal uninstalls that member,
 * copies hold fresh member copies, and deleting a variable nulls it or drops it inside the
 * members.
 */
package ilog.cplex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import ilog.concert.IloConstraint;
import ilog.concert.IloCopyManager;
import ilog.concert.IloNumVarType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class CpxAndTest {
  /**
   * Upper-bound text of the range an installed And produces: Double.MAX_VALUE.
   */
  static final String MAX = " <= " + Double.MAX_VALUE;
  IloCplexModeler modeler = new IloCplexModeler();
  CplexI engine = new CplexI(modeler);
  CpxNumVar x = new CpxNumVar(0, 10, IloNumVarType.Float, "x");
  CpxNumVar y = new CpxNumVar(0, 10, IloNumVarType.Float, "y");
  CpxLinkedExpr xy = new CpxLinkedExpr(x);
  { xy.add(y); }
  CpxRange c1 = new CpxRange(modeler, 0, x, 1, "c1");
  CpxRange c2 = new CpxRange(modeler, 0, y, 1, "c2");
  CpxRange c3 = new CpxRange(modeler, 0, xy, 5, "c3");

  static List members(CpxAnd and) {
    List list = new ArrayList();
    for (Iterator ite = and.iterator(); ite.hasNext();)
      list.add(ite.next());
    return list;
  }

  /** the engine's live general constraints of type */
  List live(int type) {
    List list = new ArrayList();
    // Deleted slots stay null so the others keep their indices; they are skipped here.
    for (Object gc : (List) engine._gcs.get(type))
      if (gc != null)
        list.add(gc.toString());
    return list;
  }

  @Test
  public void andCollectsInstallsAndCopies() throws Exception {
    CpxAnd and = (CpxAnd) modeler.and(new IloConstraint[] { c1, c2 });
    IloConstraint[] all = { c1, c2, c3 };
    // remove(all, 0, 1) takes only c1 and add(all, 2, 1) appends c3, leaving c2, c3.
    and.remove(all, 0, 1);
    and.add(all, 2, 1);
    assertEquals(Arrays.asList(c2, c3), members(and));
    and.remove(new IloConstraint[] { c2, c3 });
    and.add(all);
    // Removing c2 a second time changes nothing, and re-adding puts it last: c1, c3, c2.
    and.remove(c2);
    and.remove(c2);
    and.add(c2);
    assertEquals(Arrays.asList(c1, c3, c2), members(and));
    assertEquals("IloAnd  {\n" + c1 + "\n" + c3 + "\n" + c2 + "\n\n}", and.toString());

    engine.useVars(new CpxNumVar[] { and }, 0, 1, true);
    // The lower bound is the member count, 3.0, over the sum of the member columns; the name is
    // null.
    assertEquals(Arrays.asList("null: 3.0 <= c1 + c3 + c2" + MAX), live(3));

    CpxAnd copy = (CpxAnd) new IloCopyManager(new IloCplexModeler()).getCopy(and);
    assertNotSame(and, copy);
    assertEquals(members(and).toString(), members(copy).toString());
    // Members are constraints, so the copy holds new objects that print the same.
    assertNotSame(c1, members(copy).get(0));
  }

  @Test
  public void installedAndIsReinstalledOnEachChange() throws Exception {
    CpxAnd and = (CpxAnd) modeler.and(new IloConstraint[] { c1, c2 });
    engine.useVars(new CpxNumVar[] { and }, 0, 1, true);
    // The one live range is rewritten on each change, its bound following the count: 3.0 after
    // adding c3, then 2.0 after removing c1.
    and.add(c3);
    assertEquals(Arrays.asList("null: 3.0 <= c1 + c2 + c3" + MAX), live(3));
    and.remove(c1);
    assertEquals(Arrays.asList("null: 2.0 <= c2 + c3" + MAX), live(3));
  }

  @Test
  public void andMadeOnAnEngineInstallsOnAdd() throws Exception {
    // An And built on an engine installs on add and keeps its given name.
    new CpxAnd(engine, "direct").add(c1);
    assertEquals(Arrays.asList("direct: 1.0 <= c1" + MAX), live(3));
  }

  @Test
  public void iteratorRemovalUninstallsTheMember() throws Exception {
    CpxAnd and = (CpxAnd) modeler.and(new IloConstraint[] { c1, c2, c3 });
    // Only c2 is installed, so removing it through the iterator leaves no live type 3 constraint,
    // and iteration continues with c3.
    engine.useVars(new CpxNumVar[] { c2 }, 0, 1, true);
    Iterator ite = and.iterator();
    ite.next();
    ite.next();
    ite.remove();
    assertEquals(Collections.emptyList(), live(3));
    assertSame(c3, ite.next());
    assertEquals(Arrays.asList(c1, c3), members(and));
  }

  @Test
  public void deletingAVariableDropsItFromTheMembers() throws Exception {
    CpxAnd and = (CpxAnd) modeler.and(new IloConstraint[] { c1, c3 });
    // Deleting x nulls the bare variable of c1 but only drops x from the sum of c3.
    engine.useVars(new CpxNumVar[] { x, y, and }, 0, 3, true);
    engine.unUseVar(x);
    assertEquals("IloAnd  {\nc1: 0.0 <= null <= 1.0\nc3: 0.0 <= y <= 5.0\n\n}", and.toString());
    engine.unUseVar(y);
    // With y gone too, the copy keeps the nulls and the shortened sum, so it prints the same.
    assertEquals(and.toString(), new IloCopyManager(modeler).getCopy(and).toString());
  }
}
