package ilog.cplex;

import ilog.concert.IloColumn;
import ilog.concert.IloException;
import ilog.concert.IloNumVar;

/**
 * This exception is thrown when there was a problem installing an IloColumn.
 */
public class CouldNotInstallColumnException extends IloException {
	
  /**
   * serial UID for IO.
   */
  private static final long serialVersionUID = 12050000L;
	
  private IloColumn _col;
  private IloNumVar _var;

  /**
   * Package-private, so only code in ilog.cplex raises this exception. Both references are stored
   * as given.
   */
  CouldNotInstallColumnException (IloColumn col, IloNumVar var) {
    _col = col;
    _var = var;
  }

  /** Retrieves a pointer to the IloColumn that was involved. 
   * @return a pointer to the involved IloColumn.
   */
  public IloColumn getColumn() {
    return _col;
  }
	
  /** Retrieves a pointer to the IloNumVar that was involved.
   * @return a pointer to the involved IloNumVar.
   */ 
  public IloNumVar getNumVar() {
    return _var;
  }
	
  @Override
  public String toString() {
    // Requires a non-null column, because the class name is read through _col.getClass().
    return "IloColumn " + _col + " of type " + _col.getClass().getName() + " failed to be installed for variable "
      + _var;
  }
}
