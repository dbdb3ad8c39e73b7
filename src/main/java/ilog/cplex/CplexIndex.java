/*
 * Holds one mutable, serializable integer index; setIndex replaces it, and getIndex and getValue
 * both return it.
 */
package ilog.cplex;

import java.io.Serializable;

public class CplexIndex implements Serializable {
  private static final long serialVersionUID = 12050000L;

  int _index;

  CplexIndex() {}

  public CplexIndex(int i) {
    _index = i;
  }

  public final void setIndex(int i) {
    _index = i;
  }

  public final int getIndex() {
    return _index;
  }

  public final int getValue() {
    return _index;
  }
}
