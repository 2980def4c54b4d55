/*
 * LiveData observer with two shared instances: the one built with 0 accepts lists and does nothing
 * with them, and the one built with 1 takes the current top app's name and, if app lock is enabled
 * with a non-empty password, hands it to CoreAppLocker on a coroutine. Preferences come from
 * PrefsHolder and must be initialized before any top-app value arrives.
 */
package app.prefs.listeners;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import java.util.List;

import app.lock.manager.CoreAppLocker;
import app.lock.manager.TopAppChangedCoroutineKt;
import app.prefs.PrefsHolder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AppLockObserver implements Observer {
    public static final AppLockObserver listInstance = new AppLockObserver(0);
    /**
     * Despite its name, this instance runs the top-app branch, since every classId other than 0
     * does.
     */
    public static final AppLockObserver passwordInstance = new AppLockObserver(1);
    public final int classId;

    public AppLockObserver(int i) {
        this.classId = i;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0:
                List list = (List) obj;
                return;
            default:
                String topApp = (String) obj;
                CoreAppLocker coreAppLocker = CoreAppLocker.INSTANCE;
                SharedPreferences sharedPreferences = PrefsHolder.preferences;
                boolean lockEnabled = false;
                // A null preferences holder is not treated as unlocked: it falls through to the
                // throw below.
                if (sharedPreferences != null) {
                    // The lock only applies when it is enabled and a password is set.
                    if (sharedPreferences.getBoolean("ENABLE_APP_LOCK_KEY", false)) {
                        SharedPreferences passwordPreferences = PrefsHolder.preferences;
                        if (passwordPreferences != null) {
                            // A missing password reads as empty, which leaves the lock off.
                            String string = passwordPreferences.getString("APP_LOCK_PASSWORD_KEY", "");
                            Intrinsics.checkNotNull(string);
                            if (string.length() > 0) {
                                lockEnabled = true;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                    }
                    if (lockEnabled) {
                        // launch returns at once; topAppChanged runs later in CoreAppLocker.scope,
                        // so onChanged never waits for it.
                        BuildersKt.launch(CoreAppLocker.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> TopAppChangedCoroutineKt.topAppChanged(coreAppLocker, topApp, continuation));
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
        }
    }
}
