// Stand-in for the Concert Technology API, with only what ilog.cplex calls.
package ilog.concert;

public interface IloModeler {
  IloConstraint and(IloConstraint[] cons) throws IloException;
}
