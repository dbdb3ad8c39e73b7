/*
 * Holds lb <= expr <= ub, and once installed the engine stores this same object as a general
 * constraint of type 3.
 */
package ilog.cplex;

import ilog.concert.IloCopyManager;
import ilog.concert.IloCopyable;
import ilog.concert.IloException;

/** lb <= expr <= ub */
public class CpxRange extends CpxGC {
  private static final long serialVersionUID = 12050000L;

  double _lb;
  CpxNumExpr _expr;
  double _ub;

  public CpxRange(IloCplexModeler model, double lb, CpxNumExpr expr, double ub, String name) {
    super(name);
    _lb = lb;
    _expr = expr;
    _ub = ub;
  }

  CpxRange makeRange(CplexI cp) {
    return this;
  }

  int getGCExtractedType() {
    return 3;
  }

  void removeVars(CplexIndex index) throws IloException {
    // A one-element array lets removeVarsFromSubExpr null a bare variable in place, and the result
    // is read back into the field; a sum is only shortened.
    CpxNumExpr[] exprs = { _expr };
    removeVarsFromSubExpr(exprs, index);
    _expr = exprs[0];
  }

  /** a range over the copy of its expression, null when its variable was deleted */
  public IloCopyable makeCopy(IloCopyManager m) throws IloException {
    return new CpxRange(null, _lb, _expr == null ? null : (CpxNumExpr) m.getCopy(_expr), _ub, getName());
  }

  public String toString() {
    return getName() + ": " + _lb + " <= " + _expr + " <= " + _ub;
  }
}
