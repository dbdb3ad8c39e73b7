// Stand-in for the Concert Technology API, with only what ilog.cplex calls.
package ilog.concert;

public interface IloCopyable {
  IloCopyable makeCopy(IloCopyManager m) throws IloException;

  void needCopy(IloCopyManager.Check ch) throws IloCopyManager.Check;
}
