/*
 * Provides shared, stateless list observers as three constants, where the kind picks the
 * behaviour. The two scan kinds ignore the value. The lock-init kind restarts the app locker's
 * init job each time the observed list changes, launching a new InitLockTimerCoroutine in the
 * locker's scope.
 */
package app.batterysaver;

import androidx.lifecycle.Observer;

import app.lock.manager.CoreAppLocker;
import app.lock.manager.InitLockTimerCoroutine;

import java.util.List;

import xi.g1_2;
import xi.g_2;

public final class ScanCompleteObserver implements Observer<List<?>> {
    public static final ScanCompleteObserver BATTERY_SAVER_SCAN = new ScanCompleteObserver(0);
    public static final ScanCompleteObserver CPU_COOLER_SCAN = new ScanCompleteObserver(1);
    public static final ScanCompleteObserver LOCK_INIT = new ScanCompleteObserver(2);
    public final int kind;

    public ScanCompleteObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onChanged(List<?> value) {
        switch (this.kind) {
            case 0:
                // The scanning screens only need the list to be observed
                return;
            case 1:
                return;
            default:
                // Restart the locker's init job, cancelling the previous one
                g1_2 job = CoreAppLocker.initJob;
                if (job != null) {
                    job.a(null);
                }
                CoreAppLocker coreAppLocker = CoreAppLocker.INSTANCE;
                CoreAppLocker.initJob = g_2.c(CoreAppLocker.scope, null, 0, new InitLockTimerCoroutine(null), 3, null);
                return;
        }
    }
}
