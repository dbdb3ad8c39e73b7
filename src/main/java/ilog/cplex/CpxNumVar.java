package ilog.cplex;

import ilog.concert.IloCopyManager;
import ilog.concert.IloCopyable;
import ilog.concert.IloException;
import ilog.concert.IloNumVar;
import ilog.concert.IloNumVarType;

import java.io.Serializable;

/** A variable, given a column by the engine that uses it */
public class CpxNumVar implements IloNumVar, CpxNumExpr, Serializable {
  private static final long serialVersionUID = 12050000L;

  double _lb;
  double _ub;
  /**
   * The type argument is not stored, and lb and ub are not checked against each other.
   */
  private String _name;
  /** its column, null while it has none */
  CplexIndex _varIndex;

  public CpxNumVar(double lb, double ub, IloNumVarType type, String name) {
    _lb = lb;
    _ub = ub;
    _name = name;
  }

  public CplexIndex getVarIndex() {
    return _varIndex;
  }

  public String getName() {
    return _name;
  }

  /** a variable is shared, not copied */
  public void needCopy(IloCopyManager.Check ch) throws IloCopyManager.Check {}

  /**
   * needCopy never throws, so getCopy returns the variable itself. Copies then share it and its
   * column.
   */
  public IloCopyable makeCopy(IloCopyManager m) throws IloException {
    return this;
  }

  public String toString() {
    return _name;
  }
}
