package ilog.cplex;

import ilog.concert.IloException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * The engine. Stand-in for the CPLEX callable library: it holds the model in
 * memory, its columns and its general constraints by type.
 */
public class CplexI {

  /** the first engine starts CplexInitializer, which loads the CPLEX library */
  static {
    CplexInitializer.getRemoteLibraryPath();
  }

  private IloCplexModeler _modeler;

  /** the variable of each column, null where it was freed */
  ArrayList _columns = new ArrayList();

  /** type -> the general constraints of that type, null where deleted */
  TreeMap _gcs = new TreeMap();

  public CplexI(IloCplexModeler modeler) {
    _modeler = modeler;
  }

  /** gives each variable without a column the next one; installs sub-variables */
  public void useVars(CpxNumVar[] vars, int start, int num, boolean install)
      throws IloException {
    // Handles vars[start] to vars[start + num - 1]; the caller keeps that inside the array.
    for (int i = start; i < start + num; i++) {
      // A variable that already has a column, from any engine, keeps it. Using it twice therefore
      // does not renumber it.
      if (vars[i]._varIndex == null) {
        // The index is the size before the add, so columns are numbered 0, 1, 2 in the order of
        // use. Freed slots are never reused.
        vars[i]._varIndex = new CplexIndex(_columns.size());
        _columns.add(vars[i]);
      }
      // A sub-variable is bound to this engine even when install is false or it already had a
      // column.
      if (vars[i] instanceof CpxSubVar) {
        ((CpxSubVar) vars[i]).setCplexI(this);
        if (install)
          ((CpxSubVar) vars[i]).installVar(_modeler);
      }
    }
  }

  /** frees the column of var, after the sub-variables forget it */
  public void unUseVar(CpxNumVar var) throws IloException {
    // var must have a column, else getIndex is called on null.
    if (var instanceof CpxSubVar)
      ((CpxSubVar) var).uninstallVar(_modeler);
    // The slot is nulled, not removed, so every later column keeps its number.
    _columns.set(var._varIndex.getIndex(), null);
    // Sub-variables match the index object by identity, so this must run before var._varIndex is
    // cleared.
    for (int i = 0; i < _columns.size(); i++)
      if (_columns.get(i) instanceof CpxSubVar)
        ((CpxSubVar) _columns.get(i)).removeVarsFromSubVar(var._varIndex);
    var._varIndex = null;
  }

  /** holds res = abs(arg) as a general constraint of type 9 */
  CplexIndex addAbs(CpxAbsExpr abs, CplexIndex res, CplexIndex arg, String name) {
    // Only a description is stored. With a null name and columns 0 and 1 it reads "null: col0 =
    // abs(col1)".
    return addGC(name + ": col" + res.getIndex() + " = abs(col" + arg.getIndex() + ")", 9);
  }

  /**
   * Each type numbers its entries from 0 on its own. An index is meaningful only together with its
   * type.
   */
  CplexIndex addGC(Object gc, int type) {
    ArrayList list = (ArrayList) _gcs.get(type);
    if (list == null)
      _gcs.put(type, list = new ArrayList());
    list.add(gc);
    return new CplexIndex(list.size() - 1);
  }

  /**
   * The type must already have a list. The slot becomes null, so the other indices of that type
   * stay valid.
   */
  void deleteGC(CplexIndex index, int type) {
    ((ArrayList) _gcs.get(type)).set(index.getIndex(), null);
  }

  public String toString() {
    StringBuffer buffer = new StringBuffer("columns:\n");
    for (int i = 0; i < _columns.size(); i++) {
      CpxNumVar var = (CpxNumVar) _columns.get(i);
      buffer.append("  col" + i + " " + (var == null ? "null" : var + " [" + var._lb + ", " + var._ub + "]") + "\n");
    }
    // A TreeMap lists the types in ascending order.
    for (Iterator ite = _gcs.entrySet().iterator(); ite.hasNext();) {
      Map.Entry entry = (Map.Entry) ite.next();
      ArrayList list = (ArrayList) entry.getValue();
      buffer.append("general constraints of type " + entry.getKey() + ":\n");
      for (int i = 0; i < list.size(); i++)
        buffer.append("  " + i + " " + list.get(i) + "\n");
    }
    return buffer.toString();
  }
}
