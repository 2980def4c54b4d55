/*
 * Chooses a tracing implementation once, when the class loads. It tries to load a named Impl
 * subclass by reflection and build it with ROOT_TAG, and falls back to a plain Impl if that fails.
 */
package tracing;

import java.util.Objects;

public final class PerfMark {
  public static Impl impl;

  static {
    Impl implCandidate = null;
    Class<? extends Impl> implClass = null;
    java.util.logging.Level logLevel = java.util.logging.Level.WARNING;
    Throwable problem = null;
    try {
      implClass = Class.forName("io.perfmark.impl.SecretPerfMarkImpl$PerfMarkImpl").asSubclass(Impl.class);
    } catch (ClassNotFoundException nde) {
      // A missing class is the expected case, so it is logged at FINE; any other failure,
      // including a constructor error, stays at WARNING.
      logLevel = java.util.logging.Level.FINE;
      problem = nde;
    } catch (Throwable err) {
      problem = err;
    }
    if (implClass != null) {
      try {
        implCandidate = implClass.getConstructor(Tag.class).newInstance(Impl.ROOT_TAG);
      } catch (Throwable t) {
        problem = t;
      }
    }
    if (implCandidate != null) {
      impl = implCandidate;
    } else {
      impl = new Impl(Impl.ROOT_TAG);
    }
    if (problem != null) {
      java.util.logging.Logger.getLogger(PerfMark.class.getName()).log(
          logLevel, "Error during PerfMark.<clinit>", problem);
    }
  }

  /**
   * Always returns NO_MARK, whichever implementation was chosen.
   */
  public static Mark mark() {
    Objects.requireNonNull(impl);
    return Impl.NO_MARK;

  }
}
