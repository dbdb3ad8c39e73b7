// Stand-in for the Concert Technology API, with only what ilog.cplex calls.
package ilog.concert;

public class IloException extends Exception {
  private static final long serialVersionUID = 12050000L;
}
