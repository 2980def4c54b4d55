package app.request;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;


/**
 * A Request coordinator that coordinates a pair of requests, a main and secondary request.
 */
public class PairCoordinator implements RequestCoordinator, Request {
  /**
   * Every status read and write in this class happens while holding this lock, except in
   * isEquivalentTo.
   */
  public final Object lock;
  @Nullable public final RequestCoordinator parent;
  public volatile Request primaryRequest;
  public volatile Request secondaryRequest;
  @GuardedBy("requestLock")
  public int primaryStatus = 3;
  @GuardedBy("requestLock")
  public int secondaryStatus = 3;
  @GuardedBy("requestLock")
  public boolean isRestarting;

  public PairCoordinator(Object lock, @Nullable RequestCoordinator parent) {
    this.lock = lock;
    this.parent = parent;
  }

  @Override
  public boolean isAnyComplete() {
    synchronized (lock) {
      return secondaryRequest.isAnyComplete() || primaryRequest.isAnyComplete();
    }
  }

  @Override
  public boolean canNotifyPrimary(Request request) {
    synchronized (lock) {
      return (parent == null || parent.canNotifyPrimary(this)) && request.equals(primaryRequest)
          && !isAnyComplete();
    }
  }

  @Override
  public boolean isCleared() {
    synchronized (lock) {
      return primaryStatus == 3;
    }
  }

  @Override
  public void clear() {
    // Statuses are reset before the children are cleared, so isCleared is already true while they
    // clear.
    synchronized (lock) {
      isRestarting = false;
      primaryStatus = 3;
      secondaryStatus = 3;
      secondaryRequest.clear();
      primaryRequest.clear();
    }
  }

  @Override
  public boolean isFailed() {
    synchronized (lock) {
      return primaryStatus == 4;
    }
  }

  @Override
  public boolean canNotifyFailure(Request request) {
    synchronized (lock) {
      // A request other than the primary may report failure only while the primary is not at
      // status 5.
      return (parent == null || parent.canNotifyFailure(this)) && (request.equals(primaryRequest)
          || primaryStatus != 5);
    }
  }

  @Override
  public void onRequestSuccess(Request request) {
    synchronized (lock) {
      // Any request other than the primary counts as the secondary succeeding; only primary
      // success reaches the parent.
      if (!request.equals(primaryRequest)) {
        secondaryStatus = 5;
        return;
      }
      primaryStatus = 5;
      if (parent != null) {
        parent.onRequestSuccess(this);
      }
      // An unfinished secondary is no longer needed once the primary has succeeded.
      if (!isComplete(secondaryStatus)) {
        secondaryRequest.clear();
      }
    }
  }

  @Override
  public void onRequestFailed(Request request) {
    synchronized (lock) {
      // Anything other than the secondary counts as the primary failing, and it is forwarded to
      // the parent; the secondary, the only fallback left, goes on loading.
      if (request.equals(secondaryRequest)) {
        secondaryStatus = 4;
        return;
      }
      primaryStatus = 4;

      if (parent != null) {
        parent.onRequestFailed(this);
      }
    }
  }

  @Override
  public RequestCoordinator getRoot() {
    synchronized (lock) {
      // Walks up through the parents so the topmost coordinator is returned.
      return parent != null ? parent.getRoot() : this;
    }
  }

  @Override
  public boolean isEquivalentTo(Request request) {
    // Compares both children by equivalence without taking the lock.
    if (!(request instanceof PairCoordinator)) {
      return false;
    }
    PairCoordinator other = (PairCoordinator) request;
    // A null request is only equivalent to another null request.
    return (primaryRequest == null
        ? other.primaryRequest == null : primaryRequest.isEquivalentTo(other.primaryRequest))
        && (secondaryRequest == null ? other.secondaryRequest == null
        : secondaryRequest.isEquivalentTo(other.secondaryRequest));
  }

  @Override
  public void begin() {
    synchronized (lock) {
      isRestarting = true;
      try {
        // The secondary starts first, and only if the primary is not at status 4 and the secondary
        // is not already at 1.
        if (primaryStatus != 4 && secondaryStatus != 1) {
          secondaryStatus = 1;
          secondaryRequest.begin();
        }

        if (isRestarting && primaryStatus != 1) {
          primaryStatus = 1;
          primaryRequest.begin();
        }
      } finally {
        // The flag is reset even when a begin call throws.
        isRestarting = false;
      }
    }
  }

  @Override
  public boolean isRunning() {
    synchronized (lock) {
      return primaryStatus == 1;
    }
  }

  @Override
  public boolean canNotifyStatusChanged(Request request) {
    synchronized (lock) {
      return (parent == null || parent.canNotifyStatusChanged(this)) && request.equals(primaryRequest)
          && primaryStatus != 2;
    }
  }
  @Override
  public void pause() {
    synchronized (lock) {
      // Each side is set to status 2 and paused only when AdsEnumHelper.isFullScreenType returns
      // false for its current status.
      if (!isComplete(secondaryStatus)) {
        secondaryStatus = 2;
        secondaryRequest.pause();
      }

      if (!isComplete(primaryStatus)) {
        primaryStatus = 2;
        primaryRequest.pause();
      }
    }
  }

  /** Failed (4) and succeeded (5) are the complete states. */
  public static boolean isComplete(int status) {
    return status == 4 || status == 5;
  }
}
