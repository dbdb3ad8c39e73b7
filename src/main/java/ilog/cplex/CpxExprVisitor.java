package ilog.cplex;

/** A visitor over expressions */
public interface CpxExprVisitor {}
