package ilog.cplex;

import ilog.concert.IloException;

/** A constraint that can be uninstalled from its engine */
public interface CpxExtractable {
  /**
   * In CpxGC a second call, or a call before install, does nothing.
   */
  void uninstallCon() throws IloException;
}
