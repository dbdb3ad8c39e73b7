package ilog.cplex;

import ilog.concert.IloConstraint;
import ilog.concert.IloCopyManager;
import ilog.concert.IloException;
import ilog.concert.IloNumVarType;

/** A constraint held by its engine as a general constraint */
public abstract class CpxGC extends CpxSubVar implements IloConstraint, CpxExtractable {
  private static final long serialVersionUID = 12050000L;

  /** its place among the engine's general constraints, null while not installed */
  CplexIndex _gcIndex;

  CpxGC(String name) {
    // The bounds are 0 and 1 so that the constraint can take a column like any variable.
    super(0.0, 1.0, IloNumVarType.Float, name);
  }

  /** the range the engine holds for this constraint */
  abstract CpxRange makeRange(CplexI cp) throws IloException;

  abstract int getGCExtractedType() throws IloException;

  abstract void removeVars(CplexIndex index) throws IloException;

  void installGC(CplexI cp) throws IloException {
    // The engine is bound before makeRange, which receives it.
    setCplexI(cp);
    // _gcIndex counts only within the list of this type, so uninstallGC must get the same type
    // back.
    _gcIndex = cp.addGC(makeRange(cp), getGCExtractedType());
  }

  void uninstallGC() throws IloException {
    // Uninstalling twice, or before install, has no effect.
    if (_gcIndex == null)
      return;
    getCplexI().deleteGC(_gcIndex, getGCExtractedType());
    _gcIndex = null;
  }

  void installVar(IloCplexModeler solver) throws IloException {
    // The solver argument is ignored. The engine must already be set, as useVars does before
    // installVar.
    installGC(getCplexI());
  }

  void uninstallVar(IloCplexModeler solver) throws IloException {
    uninstallGC();
  }

  void removeVarsFromSubVar(CplexIndex index) throws IloException {
    removeVars(index);
  }

  public void uninstallCon() throws IloException {
    uninstallGC();
  }

  /** a constraint is copied */
  public void needCopy(IloCopyManager.Check ch) throws IloCopyManager.Check {
    // Throwing the given Check is how getCopy learns that this object must be copied.
    throw ch;
  }
}
