/*
 * Checks that constructing an engine, which runs CplexI's static initializer, makes
 * CplexInitializer report on stderr where it loaded the remote library when the debug property is
 * set. It also checks that the initializer returns the absolute target/native path.
 */
package ilog.cplex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

public class CplexInitializerTest {

  @Test
  public void firstEngineLoadsTheRemoteModule() {
    PrintStream err = System.err;
    ByteArrayOutputStream debug = new ByteArrayOutputStream();
    System.setProperty("cplex.initializer.debug", "1");
    System.setErr(new PrintStream(debug));
    // Restoring stderr in finally keeps later output visible even if construction throws.
    try {
      new CplexI(new IloCplexModeler());
    } finally {
      System.setErr(err);
    }
    String folder = new File("target/native").getAbsolutePath();
    assertTrue(debug.toString(), debug.toString().contains("Remote API loaded from target/native/libcplex125remote.so(" + folder + ")"));
    assertEquals(folder, CplexInitializer.getRemoteLibraryPath());
  }
}
