package ilog.cplex;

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
    CpxNumExpr[] exprs = { _expr };
    removeVarsFromSubExpr(exprs, index);
    _expr = exprs[0];
  }

  public String toString() {
    return getName() + ": " + _lb + " <= " + _expr + " <= " + _ub;
  }
}
