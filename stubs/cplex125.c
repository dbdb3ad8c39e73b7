/* Stand-in for the CPLEX shared library: empty, so that CplexInitializer has
   libcplex125 and libcplex125remote to load. */
