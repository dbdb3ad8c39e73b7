/*
 * Walks an engine through installing and removing derived columns, printing its state after each
 * step. Variables x and y get columns first. Then abs(x) and an And of c1 and c2 are installed,
 * and the And is changed by adding c3 and removing c1. Both are copied through a copy manager on a
 * fresh modeler, and finally each is freed with unUseVar.
 */
package ilog.cplex;

import ilog.concert.IloConstraint;
import ilog.concert.IloCopyManager;
import ilog.concert.IloNumVarType;

/** Installs abs(x) and an And in an engine and prints what it holds after each step */
public class Example {
  static void show(String step, CplexI engine) {
    System.out.println("== " + step + "\n" + engine);
  }

  public static void main(String[] args) throws Exception {
    IloCplexModeler modeler = new IloCplexModeler();
    CplexI engine = new CplexI(modeler);
    CpxNumVar x = new CpxNumVar(0, 10, IloNumVarType.Float, "x");
    CpxNumVar y = new CpxNumVar(0, 10, IloNumVarType.Float, "y");
    engine.useVars(new CpxNumVar[] { x, y }, 0, 2, true);
    CpxAbsExpr abs = (CpxAbsExpr) modeler.abs(x);
    engine.useVars(new CpxNumVar[] { abs }, 0, 1, true);
    show("abs(x) installed", engine);

    CpxRange c1 = new CpxRange(modeler, 0, x, 1, "c1");
    CpxRange c2 = new CpxRange(modeler, 0, y, 1, "c2");
    // c3 wraps x in a sum, so deleting x would drop that term instead of nulling the whole
    // expression.
    CpxRange c3 = new CpxRange(modeler, 0, new CpxLinkedExpr(x), 5, "c3");
    CpxAnd and = (CpxAnd) modeler.and(new IloConstraint[] { c1, c2 });
    engine.useVars(new CpxNumVar[] { and }, 0, 1, true);
    show("and(c1, c2) installed", engine);
    and.add(c3);
    show("add(c3)", engine);
    and.remove(c1);
    show("remove(c1)", engine);

    IloCopyManager copier = new IloCopyManager(new IloCplexModeler());
    System.out.println("copies:\n" + copier.getCopy(abs) + "\n" + copier.getCopy(and));

    engine.unUseVar(abs);
    show("abs removed", engine);
    engine.unUseVar(and);
    show("and removed", engine);
  }
}
