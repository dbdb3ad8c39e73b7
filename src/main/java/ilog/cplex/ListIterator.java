package ilog.cplex;

import java.util.NoSuchElementException;

/** Walks a LinkedList; link is the current link, null before the first */
class ListIterator {
  private LinkedList _list;

  LinkedList.Link link;

  ListIterator(LinkedList list) {
    _list = list;
  }

  boolean hasNext() {
    // A null link means before the first, so the check starts from _first.
    return (link == null ? _list._first : link._next) != null;
  }

  Object next() {
    if (!moveNext())
      throw new NoSuchElementException();
    return link._obj;
  }

  /**
   * Throws NullPointerException before the first next.
   */
  Object getCurrent() {
    return link._obj;
  }

  /** moves to the next link, if there is one */
  boolean moveNext() {
    if (!hasNext())
      return false;
    link = link == null ? _list._first : link._next;
    return true;
  }

  void reset() {
    link = null;
  }

  /** unlinks the current link; the next one follows its previous */
  void remove() {
    // Must follow a successful next. After removing the first link, link becomes null and the walk
    // restarts at the new _first.
    _list.unlink(link);
    link = link._prev;
  }
}
