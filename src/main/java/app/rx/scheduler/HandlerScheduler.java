/*
 * An RxJava Scheduler that runs work by posting it to an Android Handler, so tasks execute on that
 * Handler's Looper thread. scheduleDirect posts one ScheduledRunnable with postDelayed. A worker
 * sends each task as a Message tagged with the worker, so disposing the worker drops all of its
 * pending messages in one call. ScheduledRunnable serves as both the posted task and its
 * Disposable, and it reports task errors to RxJavaPlugins.
 */
package app.rx.scheduler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;

import io.reactivex.disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.plugins.RxJavaPlugins;

public final class HandlerScheduler extends Scheduler {
  public final Handler handler;

  public HandlerScheduler(Handler handler) {
    this.handler = handler;
  }

  @Override
  public Worker createWorker() {
    Handler handler = this.handler;
    return new HandlerWorker(handler);
  }

  @Override
  public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
    Objects.requireNonNull(runnable, "run == null");
    Objects.requireNonNull(unit, "unit == null");
    Handler handler = this.handler;
    ScheduledRunnable scheduled = new ScheduledRunnable(handler, runnable);
    // TimeUnit.toMillis truncates, so a delay of 1500 microseconds is posted as 1 ms.
    handler.postDelayed(scheduled, unit.toMillis(delay));
    return scheduled;
  }

  public static final class HandlerWorker extends Worker {
    public final Handler handler;
    /**
     * volatile so that a dispose on one thread is seen by schedule running on another.
     */
    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
      this.handler = handler;
    }

    @Override
    public boolean isDisposed() {
      return this.disposed;
    }

    @Override
    public void dispose() {
      this.disposed = true;
      this.handler.removeCallbacksAndMessages(this);
    }

    @Override
    public Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
      EmptyDisposable empty = EmptyDisposable.INSTANCE;
      Objects.requireNonNull(runnable, "run == null");
      Objects.requireNonNull(unit, "unit == null");
      // A disposed worker accepts no new work and returns the shared empty Disposable instead.
      if (this.disposed) {
        return empty;
      } else {
        Handler handler = this.handler;
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, runnable);
        Message message = Message.obtain(handler, scheduled);
        // Tagging the message with this worker lets dispose() remove all of its messages at once
        message.obj = this;
        this.handler.sendMessageDelayed(message, unit.toMillis(delay));
        // The flag is checked again because dispose may run on another thread between the first
        // check and the send. In that case its removeCallbacksAndMessages call could miss this
        // message, so the message is removed here.
        if (this.disposed) {
          this.handler.removeCallbacks(scheduled);
          return empty;
        } else {
          return scheduled;
        }
      }
    }
  }

  public static final class ScheduledRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable runnable;
    public volatile boolean disposed;

    public ScheduledRunnable(Handler handler, Runnable runnable) {
      this.handler = handler;
      this.runnable = runnable;
    }

    @Override
    public boolean isDisposed() {
      return this.disposed;
    }

    @Override
    public void dispose() {
      // Removes only the pending post; a run that has already started is not interrupted, and run
      // does not check the flag.
      this.disposed = true;
      this.handler.removeCallbacks(this);
    }

    @Override
    public void run() {
      try {
        this.runnable.run();
      } catch (Throwable e) {
        // Errors are handed to RxJavaPlugins.onError rather than escaping into the Handler's dispatch.
        RxJavaPlugins.onError(e);
      }
    }
  }
}
