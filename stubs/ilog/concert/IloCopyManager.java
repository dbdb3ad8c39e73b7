// Stand-in for the Concert Technology API, with only what ilog.cplex calls.
package ilog.concert;

public class IloCopyManager {
  private IloModeler _modeler;

  public IloCopyManager(IloModeler modeler) {
    _modeler = modeler;
  }

  public IloModeler getModeler() {
    return _modeler;
  }

  /** o itself when it needs no copy, else the copy o makes through this manager */
  public IloCopyable getCopy(IloCopyable o) throws IloException {
    try {
      o.needCopy(new Check());
      return o;
    } catch (Check ch) {
      return o.makeCopy(this);
    }
  }

  /** thrown by needCopy when a copy is needed */
  public static class Check extends Exception {
    private static final long serialVersionUID = 12050000L;
  }
}
