package ilog.cplex;

import ilog.concert.IloNumVarType;

/** A column that the engine holds equal to an expression */
class CpxSubExpr extends CpxNumVar {
  private static final long serialVersionUID = 12050000L;

  CpxNumExpr _expr;

  CpxSubExpr(CpxNumExpr expr, String name) {
    // The bounds of plus and minus Double.MAX_VALUE leave the column effectively unbounded.
    super(-Double.MAX_VALUE, Double.MAX_VALUE, IloNumVarType.Float, name);
    _expr = expr;
  }

  /**
   * Prints the expression, not the name.
   */
  public String toString() {
    return String.valueOf(_expr);
  }
}
