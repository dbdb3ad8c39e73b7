/*
 * Keeps extractables in insertion order as a doubly linked list with first and last links and a
 * size count, walked by ListIterator. Duplicates are allowed, and remove unlinks only the first
 * match by identity.
 */
package ilog.cplex;

import java.io.Serializable;

/** A doubly linked list of CpxExtractable */
class LinkedList implements Serializable {
  private static final long serialVersionUID = 12050000L;

  static class Link implements Serializable {
    private static final long serialVersionUID = 12050000L;

    CpxExtractable _obj;
    Link _prev;
    Link _next;
  }

  Link _first;
  Link _last;
  private int _size;

  void add(CpxExtractable obj) {
    Link link = new Link();
    link._obj = obj;
    link._prev = _last;
    if (_last == null)
      _first = link;
    else
      _last._next = link;
    _last = link;
    _size++;
  }

  /** unlinks the first link of obj, if any */
  void remove(CpxExtractable obj) {
    for (Link link = _first; link != null; link = link._next)
      if (link._obj == obj) {
        unlink(link);
        return;
      }
  }

  /**
   * The link must belong to this list. Its neighbours are rejoined, but the removed link keeps its
   * own prev and next, which ListIterator.remove relies on to step back.
   */
  void unlink(Link link) {
    if (link._prev == null)
      _first = link._next;
    else
      link._prev._next = link._next;
    if (link._next == null)
      _last = link._prev;
    else
      link._next._prev = link._prev;
    _size--;
  }

  int size() {
    return _size;
  }

  ListIterator listIterator() {
    return new ListIterator(this);
  }
}
