package ilog.cplex;

import ilog.concert.IloCopyManager;
import ilog.concert.IloCopyable;
import ilog.concert.IloException;

import java.io.Serializable;

/**
 * Base class for expressions with two operands
 */
public abstract class CpxBinaryExpr implements CpxNumExpr, CpxCopyable, Serializable{
  	private static final long serialVersionUID = 12050000L;
  

  CpxNumExpr _left;
  CpxNumExpr _right;
  

  /**
   * Operands are stored as given, without checks.
   */
  CpxBinaryExpr(CpxNumExpr left, CpxNumExpr right)  {
	  _left = left;
	  _right = right;
  }
  
  /**
   * Default behaviour always requires a copy: override the method if
   * needed
   */
  public void needCopy(IloCopyManager.Check ch) throws IloCopyManager.Check {
    // Always throws ch, so every binary expression is copied unless a subclass overrides this.
    throw ch;
  }

  /**
   * the left of this binary expression
   * 
   * @return the operand
   */
  public CpxNumExpr getLeft() {
    return _left;
  }

  /**
   * the right of this binary expression
   * 
   * @return the operand
   */
  public CpxNumExpr getRight() {
    return _right;
  }
  
  /**
   * Accepts a visitor over this expression.
   */
  public abstract Object accept(CpxExprVisitor ve) throws IloException;

  /**
   * Copies this expression through the copy manager.
   */
  public abstract IloCopyable makeCopy(IloCopyManager cm) throws IloException;

  

}
