package ilog.cplex;

import java.io.File;

/**
 * When the CPLEX API library is linked dynamically, initializes any optional modules if available
 */
class CplexInitializer {
	
	private static String remoteLibraryPath = null;
	
	static {
        try {
            // A failed load is only reported on standard output. Class initialization continues,
            // so the remote module lookup below still runs.
            System.loadLibrary("cplex125");
        } catch (UnsatisfiedLinkError err ) {
            System.out.println(err.toString());
            System.out.println("java.library.path must point to the directory containing the CPLEX shared library");
            System.out.println("try invoking java with java -Djava.library.path=...");
        }
	
        try {
			// The leading separator lets each library path entry be joined by plain string
			// concatenation.
			final String remoteLibraryName = File.separator + System.mapLibraryName("cplex125remote");	// Add a separator character at the beginning of the library name (absolute directory)

			final String libpath = System.getProperty("java.library.path");
			debugmsg("Loading " + remoteLibraryName + " from " + libpath);
			if (libpath!=null) {
				final String[] dirs = libpath.split(File.pathSeparator);
				// The first directory holding the remote library wins, and later entries are not
				// checked.
				for(String d : dirs) {
					File p = new File(d + remoteLibraryName);
					if (p.exists()) {
						System.load(p.getAbsolutePath());
						// Set only after System.load succeeds, so a non-null path means the remote
						// module is loaded.
						remoteLibraryPath = p.getAbsoluteFile().getParent();
						debugmsg("Remote API loaded from " + p + "(" + remoteLibraryPath + ")");
						break;
					} else
						debugmsg(p.getAbsolutePath() + " not found");
				}
			}
			if (remoteLibraryPath==null) {
				debugmsg("Remote library not found ("  + System.getProperty("java.library.path") +")");
			}
		} catch (UnsatisfiedLinkError e) {
			debugmsg("Library not found: " + e);
		}
	}
	
	/**
	 * Returns the full canonical path where the CPLEX remote API has been loaded
	 * @return Full canonical path, or <code>null</code> if the remote API module could not be loaded.
	 */
	public static String getRemoteLibraryPath() {
		return remoteLibraryPath;
	}
	
	/**
	 * Prints only when the cplex.initializer.debug property is set to a non-blank value.
	 */
	private static void debugmsg(final String msg) {
		String debug = System.getProperty("cplex.initializer.debug");
		if(null == debug || debug.trim().length() == 0) {
			return;
		}
		System.err.println("[CPLEX INIT] " + msg);
	}
}
