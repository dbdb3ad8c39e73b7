package ilog.cplex;

import ilog.concert.IloAddable;
import ilog.concert.IloAnd;
import ilog.concert.IloConstraint;
import ilog.concert.IloCopyManager;
import ilog.concert.IloCopyable;
import ilog.concert.IloException;

import java.util.Iterator;

/**
 * This class is a dedicated IloConstraint used for all extracted IloAnd
 */
public class CpxAnd extends CpxGC implements IloAnd {

  private static final long serialVersionUID = 12050000L;

  /**
   * the actual management is delegated to some index that itself changes with
   * the behaviour controlled by extraction to avoid conditional runtime tests
   */
  CplexIndex _index;

  /**
   * Constructs a dedicated CpxConstraint
   */
  public CpxAnd(CplexI cp, String name) throws IloException {
    super(name);
    if (cp != null)
      setCplexI(cp);
    // Every instance starts with an ExternalAnd index. The add, remove and iterator methods cast
    // _index to ExternalAnd and rely on this.
    _index = new ExternalAnd();
  }

  /**
   * The index for external extraction just collects the IloRanges inserted in
   * an IloLinkedConstraint but without doing any work. The LinkedList is
   * complemented with a plain iterator.
   */
  class ExternalAnd extends CplexIndex {

    private static final long serialVersionUID = 12050000L;

    /**
     * LinkedList and ListIterator resolve to types in this package, since only java.util.Iterator
     * is imported.
     */
    private LinkedList _elements = new LinkedList();

    /** construct an external index */
    ExternalAnd() {
      super(-1);
    }

    /** the collected elements each is a CpxRange */
    int size() {
      return _elements.size();
    }

    /** base manager alerting the CpxRange at removal */
    private class AndIterator implements Iterator {

      /** hidden iterator with current access */
      protected ListIterator _ite;

      /** last intercepted object */
      protected Object _object;

      /** constructs a filter around iterator */
      public AndIterator(ListIterator ite) {
        _ite = ite;
        _object = null;
      }

      /** iterator entry */
      public Object next() {
        // Remembers the last returned element in _object.
        _object = _ite.next();
        return _object;
      }

      /** iterator skip */
      public boolean hasNext() {
        return _ite.hasNext();
      }

      /** iterator current */
      public Object getCurrent() {
        return _ite.getCurrent();
      }

      /** call back to forward */
      public boolean moveNext() {
        return _ite.moveNext();
      }

      /** iterator reset */
      public void reset() {
        _ite.reset();
      }

      /**
       * this is where the elementary deletion is controlled. the unextraction
       * is manually done on the element here before it leaves the list.
       */
      public void remove() {
        // The element is uninstalled before it leaves the list. If uninstalling fails, an
        // unchecked IllegalStateException is thrown and the element stays in the list.
        try {
          // the linked object is uninstalled first
          _ite.link._obj.uninstallCon();
        } catch (IloException icee) {
          throw new IllegalStateException();
        }
        // only then list removal is done with special iterator
        _ite.remove();
      }
    }

    /** add an element of the constraint */
    public synchronized IloAddable add(IloAddable a) throws IloException {
      // the added must be extractable then
      _elements.add((CpxExtractable) a);
      // just remeber the IloRange
      return a;
    }

    /** remove an element of the constraint */
    public synchronized IloAddable remove(IloAddable a) {
      // A non-extractable argument fails the cast with ClassCastException.
      _elements.remove((CpxExtractable) a);
      return a;
    }

    /** basic iterator */
    public Iterator iterator() {
      // A fresh AndIterator is made per call, so removal through it always uninstalls the element
      // first.
      return new AndIterator(_elements.listIterator());
    }
  }

  /** add an element of the constraint */
  public synchronized IloConstraint add(IloConstraint c) throws IloException {
    // The general constraint is uninstalled before the list changes and reinstalled after, so the
    // installed form matches the current elements. With no CplexI attached, only the list changes.
    CplexI cp = getCplexI();
    // uninstallation must deal with the collected element
    if (cp != null)
      uninstallGC();
    // add this element in the external list
    ((ExternalAnd) _index).add(c);
    // (re)install at very last IndexRange etc ...
    if (cp != null)
      installGC(cp);
    return c;
  }

  /** add elements of the constraint */
  public synchronized IloConstraint[] add(IloConstraint[] arc)
      throws IloException {
    // Elements are added one by one, with a single uninstall and reinstall around the whole array.
    CplexI cp = getCplexI();
    if (cp != null)
      uninstallGC();
    for (int i = 0; i < arc.length; i++)
      ((ExternalAnd) _index).add(arc[i]);
    if (cp != null)
      installGC(cp);
    return arc;
  }

  /** add elements of the constraint */
  public synchronized IloConstraint[] add(IloConstraint[] arc, int ofs, int len)
      throws IloException {
    // Adds arc[ofs] through arc[ofs+len-1]; for example, ofs 2 and len 3 adds indices 2, 3 and 4.
    CplexI cp = getCplexI();
    if (cp != null)
      uninstallGC();
    for (int i = ofs; i < ofs + len; i++)
      ((ExternalAnd) _index).add(arc[i]);
    if (cp != null)
      installGC(cp);
    // Returns the whole array, not only the added slice.
    return arc;
  }

  /** remove an element of the constraint */
  public synchronized IloConstraint remove(IloConstraint c) throws IloException {
    // The same uninstall, change, reinstall order as add.
    CplexI cp = getCplexI();
    // uninstallation must deal with the collected element
    if (cp != null)
      uninstallGC();
    // remove this element from the external list
    ((ExternalAnd) _index).remove(c);
    // (re)install at very last IndexRange etc ...
    if (cp != null)
      installGC(cp);
    return c;
  }

  /** remove elements of the constraint */
  public synchronized IloConstraint[] remove(IloConstraint[] arc)
      throws IloException {
    CplexI cp = getCplexI();
    if (cp != null)
      uninstallGC();
    for (int i = 0; i < arc.length; i++)
      ((ExternalAnd) _index).remove(arc[i]);
    if (cp != null)
      installGC(cp);
    return arc;
  }

  /** remove elements of the constraint */
  public synchronized IloConstraint[] remove(IloConstraint[] arc, int ofs,
      int len) throws IloException {
    // Removes arc[ofs] through arc[ofs+len-1] under one uninstall and reinstall.
    CplexI cp = getCplexI();
    if (cp != null)
      uninstallGC();
    for (int i = ofs; i < ofs + len; i++)
      ((ExternalAnd) _index).remove(arc[i]);
    if (cp != null)
      installGC(cp);
    return arc;
  }

  /** basic iterator */
  public Iterator iterator() {
    return ((ExternalAnd) _index).iterator();
  }

  /** produce a range on the fly from the existing elements */
  CpxRange makeRange(CplexI cp) throws IloException {
    // Each element must be a CpxSubVar. They are chained into one linked expression, and with
    // three elements numOfTerms is 3.
    Iterator ite = ((ExternalAnd) _index).iterator();
    CpxLinkedExpr exprs = null;
    if (ite.hasNext())
      exprs = new CpxLinkedExpr((CpxSubVar) ite.next());
    int numOfTerms = 1;
    while (ite.hasNext()) {
      exprs.add((CpxSubVar) ite.next());
      numOfTerms++;
    }
    // the support of the variable is given as the range expression
    CpxRange range = new CpxRange(null, numOfTerms, exprs, Double.MAX_VALUE,
        getName());
    // transfert some internal aspects
    range.setCplexI(getCplexI());
    // The range takes over this constraint's CplexI and variable index.
    range._varIndex = _varIndex;
    return range;
  }

  /** meant to optimize part of a future extraction */
  int getGCExtractedType() throws IloException {
    return 3;
  }

  /** iterate and remove variables */
  void removeVars(CplexIndex index) throws IloException {
    // Every element is cast to CpxRange here, so all elements must be ranges when variables are
    // removed.
    Iterator ite = this.iterator();
    while (ite.hasNext())
      ((CpxRange) ite.next()).removeVars(index);
  }

  /**
   * toString for IloAnd at printing mode
   * 
   * @return the And ..
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("IloAnd ");
    if (getName() != null)
      buffer.append(getName());
    buffer.append(" {\n");
    Iterator ite = this.iterator();
    while (ite.hasNext()) {
      buffer.append(ite.next());
      buffer.append('\n');
    }
    buffer.append("\n}");
    return buffer.toString();
  }

  /** copy the IloAnd for IloExtractable protocol */
  public IloCopyable makeCopy(IloCopyManager m) throws IloException {
    int ofs = 0;
    // The array is sized from the element count before iterating. Each element is copied through
    // the manager, then a new and is built on the manager's modeler.
    IloConstraint[] copies = new IloConstraint[((ExternalAnd) _index).size()];
    Iterator iterator = this.iterator();
    while (iterator.hasNext()) {
      IloConstraint ilc = (IloConstraint) iterator.next();
      copies[ofs++] = (IloConstraint) m.getCopy(ilc);
    }

    return m.getModeler().and(copies);
  }

}
