/*
 * Builds abs and And objects with a null name, the And on no engine, and fills the And with its
 * members before returning it.
 */
package ilog.cplex;

import ilog.concert.IloConstraint;
import ilog.concert.IloException;
import ilog.concert.IloMPModeler;
import ilog.concert.IloNumExpr;

/** The modeler that makes this package's expressions and constraints */
public class IloCplexModeler implements IloMPModeler {

  public IloNumExpr abs(IloNumExpr e) throws IloException {
    return new CpxAbsExpr(e, null);
  }

  public IloConstraint and(IloConstraint[] cons) throws IloException {
    CpxAnd and = new CpxAnd(null, null);
    and.add(cons);
    return and;
  }
}
