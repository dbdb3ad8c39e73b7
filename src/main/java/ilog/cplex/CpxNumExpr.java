package ilog.cplex;

import ilog.concert.IloNumExpr;

/** A numerical expression of this package */
public interface CpxNumExpr extends IloNumExpr, CpxCopyable {}
