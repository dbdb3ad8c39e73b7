// Stand-in for the Concert Technology API, with only what ilog.cplex calls.
package ilog.concert;

public class IloNumVarType {
  /**
   * Only Float exists here, unlike Concert, which also has Int and Bool.
   */
  public static final IloNumVarType Float = new IloNumVarType();
}
