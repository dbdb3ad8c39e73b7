// Stand-in for the Concert Technology API, with only what ilog.cplex calls.
package ilog.concert;

public interface IloMPModeler extends IloModeler {
  IloNumExpr abs(IloNumExpr e) throws IloException;
}
