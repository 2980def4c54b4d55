/*
 * Reacts to updates for AppLockManagerViewModel, with type choosing the branch: type 0 treats the
 * value as AppPermissions and resumes a permission check once the camera is granted, while any
 * other type treats it as a list and starts InitialLoadCoroutine on the view model's scope. Both
 * branches read and write fields of the shared view model.
 */
package app.applock.viewmodel;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import app.permission.AppPermissions;
import xi.g1_2;

public final class ChangeObserver implements Observer {
    // selects which of the two observed values this instance handles
    public final int type;
    public final AppLockManagerViewModel viewModel;

    public ChangeObserver(AppLockManagerViewModel appLockManagerViewModel, int type) {
        this.type = type;
        this.viewModel = appLockManagerViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                final AppLockManagerViewModel appLockManagerViewModel = this.viewModel;
                final AppPermissions appPermissions = (AppPermissions) value;
                // The flag is cleared before checkPermission runs, so later camera-granted updates
                // skip this branch unless the flag is set again.
                if (appPermissions.isCameraGranted() && appLockManagerViewModel.pendingPermission) {
                    appLockManagerViewModel.pendingPermission = false;
                    appLockManagerViewModel.checkPermission();
                    break;
                }
                break;
            default:
                AppLockManagerViewModel model = this.viewModel;
                List list = (List) value;
                // A job from an earlier list is handed a(null) before model.job is replaced, so
                // the field only ever holds the latest load.
                g1_2 job = model.job;
                if (job != null) {
                    job.a(null);
                }
                model.job = xi.g_2.c(ViewModelKt.getViewModelScope(model), null, 0, new InitialLoadCoroutine(model, list, null), 3, null);
                break;
        }
    }
}
