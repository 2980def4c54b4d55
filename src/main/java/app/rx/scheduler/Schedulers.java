/*
 * Holds the main-thread scheduler, a HandlerScheduler on the main Looper, which the nested holder
 * creates when Schedulers is initialized. A null holder value becomes a NullPointerException, and
 * any failure is rethrown unchecked from class initialization.
 */
package app.rx.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;

import io.reactivex.exceptions.Exceptions;

import java.util.Objects;

public final class Schedulers {
  public static final Scheduler scheduler;

  static {
    try {
      Scheduler mainScheduler = MainThreadHolder.MAIN_SCHEDULER;
      if (mainScheduler != null) {
        scheduler = mainScheduler;
      } else {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    } catch (Throwable e) {
      throw Exceptions.propagate(e);
    }
  }

  public static Scheduler getScheduler() {
    Scheduler current = scheduler;
    Objects.requireNonNull(current, "scheduler == null");
    return current;
  }

  public static final class MainThreadHolder {
    public static final Scheduler MAIN_SCHEDULER = new HandlerScheduler(new Handler(Looper.getMainLooper()));
  }
}
