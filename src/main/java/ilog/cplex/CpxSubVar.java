package ilog.cplex;

import ilog.concert.IloException;
import ilog.concert.IloNumVarType;

/**
 * A variable that stands for an expression or a constraint in the engine it
 * is installed in
 */
public abstract class CpxSubVar extends CpxNumVar {
  private static final long serialVersionUID = 12050000L;

  /**
   * Null until setCplexI is called by useVars or installGC.
   */
  private CplexI _cplexi;

  public CpxSubVar(double lb, double ub, IloNumVarType type, String name) {
    super(lb, ub, type, name);
  }

  void setCplexI(CplexI cp) {
    _cplexi = cp;
  }

  CplexI getCplexI() {
    return _cplexi;
  }

  abstract void installVar(IloCplexModeler solver) throws IloException;

  abstract void uninstallVar(IloCplexModeler solver) throws IloException;

  /** forgets the variable of the deleted column index */
  abstract void removeVarsFromSubVar(CplexIndex index) throws IloException;

  /** in place: sums drop the variable of index, the variable itself becomes null */
  void removeVarsFromSubExpr(CpxNumExpr[] exprs, CplexIndex index) {
    // Sums are edited in place and kept, even when emptied.
    for (int i = 0; i < exprs.length; i++) {
      // The match is by the same CplexIndex object, not by an equal number. A sub-variable is also
      // a CpxNumVar and is nulled the same way.
      if (exprs[i] instanceof CpxLinkedExpr)
        ((CpxLinkedExpr) exprs[i]).removeVars(index);
      else if (exprs[i] instanceof CpxNumVar
          && ((CpxNumVar) exprs[i])._varIndex == index)
        exprs[i] = null;
    }
  }
}
