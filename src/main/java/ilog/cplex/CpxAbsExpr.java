/*
 * Models the absolute value of a numeric expression as a float variable created with range 0.0 to
 * Double.MAX_VALUE and installed as a general constraint. installVar wraps the base in a
 * CpxSubExpr, registers it through useVars, then calls addAbs to link this variable's index to the
 * sub-expression's and keeps the returned index. uninstallVar releases the sub-expression and
 * deletes that constraint, so it needs a prior installVar.
 */
package ilog.cplex;

import ilog.concert.IloCopyManager;
import ilog.concert.IloCopyable;
import ilog.concert.IloException;
import ilog.concert.IloMPModeler;
import ilog.concert.IloNumExpr;
import ilog.concert.IloNumVarType;

/**
 * Absolute value of an expression, installed as a general constraint
 */
public class CpxAbsExpr extends CpxSubVar {
  private static final long serialVersionUID = 12050000L;

  private CpxNumExpr _base;
  CplexIndex _gcIndex;
  CpxSubExpr _subExpr;
	protected CpxAbsExpr(IloNumExpr base, String name) throws IloException {
		super(0.0, Double.MAX_VALUE, IloNumVarType.Float, name);
		_base = (CpxNumExpr)base;
	}
	
	void removeVarsFromSubVar(CplexIndex index) throws IloException {
	  // The one-element array lets removeVarsFromSubExpr swap in a new base, which is read back
	  // afterwards.
	  CpxNumExpr[] exprs = { _base};
		removeVarsFromSubExpr(exprs, index);
		_base = exprs[0];
	}

	void installVar(IloCplexModeler solver) throws IloException {
		_subExpr = new CpxSubExpr(_base, null);
		CpxNumVar[] vars = { _subExpr };
		getCplexI().useVars(vars, 0, 1, true);
		_gcIndex = getCplexI().addAbs(this, _varIndex, _subExpr.getVarIndex(), getName());
	}
	void uninstallVar(IloCplexModeler solver) throws IloException {
		getCplexI().unUseVar(_subExpr);
		_subExpr = null;
		// This deletes the constraint at the index addAbs returned.
		getCplexI().deleteGC(_gcIndex, 9);
		_gcIndex = null;
	}
	
	
  public IloCopyable makeCopy(IloCopyManager m) throws IloException {
    return (((IloMPModeler) m.getModeler()).abs((IloNumExpr) m
        .getCopy(_base)));
  }

  public void needCopy(IloCopyManager.Check ch) throws IloCopyManager.Check {
    throw ch;
  }
  
	
	 public String toString() {
	    StringBuffer buffer = new StringBuffer();
	    buffer.append("Abs ( ");
	    buffer.append(_base);
	    buffer.append(" ) ");
	    return buffer.toString();
	 }
}
