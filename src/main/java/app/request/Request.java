package app.request;

/**
 * A load that can be started, paused and cleared. Status values used by PairCoordinator:
 * 1 running, 2 paused, 3 cleared, 4 failed, 5 succeeded.
 */
public interface Request {
  void begin();

  void clear();

  void pause();

  boolean isRunning();

  boolean isCleared();

  boolean isFailed();

  boolean isAnyComplete();

  boolean isEquivalentTo(Request other);
}
