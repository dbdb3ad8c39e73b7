/*
 * Holds a sum as an ordered list of variables. Since needCopy always throws, a copy manager always
 * builds a new list, copying each variable through the manager.
 */
package ilog.cplex;

import ilog.concert.IloCopyManager;
import ilog.concert.IloCopyable;
import ilog.concert.IloException;

import java.util.ArrayList;
import java.util.Iterator;

/** A sum of variables */
class CpxLinkedExpr implements CpxNumExpr {
  private ArrayList _vars = new ArrayList();

  /**
   * Lets makeCopy start from an empty sum.
   */
  private CpxLinkedExpr() {}

  CpxLinkedExpr(CpxNumVar var) {
    add(var);
  }

  void add(CpxNumVar var) {
    _vars.add(var);
  }

  /** drops the terms of the deleted column index */
  void removeVars(CplexIndex index) {
    // Matching is by identity of the CplexIndex object, not its number, so every term of the
    // deleted variable goes, repeats included.
    for (Iterator ite = _vars.iterator(); ite.hasNext();)
      if (((CpxNumVar) ite.next())._varIndex == index)
        ite.remove();
  }

  public void needCopy(IloCopyManager.Check ch) throws IloCopyManager.Check {
    throw ch;
  }

  public IloCopyable makeCopy(IloCopyManager m) throws IloException {
    CpxLinkedExpr copy = new CpxLinkedExpr();
    for (int i = 0; i < _vars.size(); i++)
      copy.add((CpxNumVar) m.getCopy((CpxNumVar) _vars.get(i)));
    return copy;
  }

  public String toString() {
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < _vars.size(); i++)
      buffer.append(i == 0 ? "" : " + ").append(((CpxNumVar) _vars.get(i)).getName());
    return buffer.toString();
  }
}
