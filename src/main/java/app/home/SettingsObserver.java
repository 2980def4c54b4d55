/*
 * LiveData observer for the settings fragment, where classId 0 pushes a new list of setting items
 * into the fragment's list adapter and any other value shows the notification permission guide
 * when the observed Boolean is true.
 */
package app.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import java.util.List;
import java.util.Objects;

import app.permission.NotificationPermissionRequest;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsObserver implements Observer {
    // Selects which of the two callbacks this instance runs.
    public final int classId;
    public final SettingsFragment owner;

    @Override
    public final void onChanged(Object it) {
        switch (this.classId) {
            case 0:
                SettingsFragment fragment = this.owner;
                // A value that is not a List throws ClassCastException here.
                List list = (List) it;
                int i = SettingsFragment.defaultId;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ListAdapter listAdapter = fragment.settingItemsAdapter;
                if (listAdapter != null) {
                    listAdapter.submitList(list);
                    return;
                } else {
                    // The adapter must be set before the first emission; otherwise the observer
                    // throws rather than dropping the list.
                    Intrinsics.throwUninitializedPropertyAccessException("settingItemsAdapter");
                    throw null;
                }
            default:
                SettingsFragment settingsFragment = this.owner;
                Boolean enabled = (Boolean) it;
                int id = SettingsFragment.defaultId;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // A null Boolean throws here, so false and null differ: false is ignored, null
                // fails.
                Intrinsics.checkNotNullExpressionValue(enabled, "it");
                if (enabled.booleanValue()) {
                    NotificationPermissionRequest notificationPermissionRequest = settingsFragment.permissionCallback;
                    // A null permissionCallback throws NullPointerException instead of skipping
                    // the guide.
                    Objects.requireNonNull(notificationPermissionRequest);
                    NotificationPermissionRequest.NotificationPermissionHelper.showNotificationGuide(notificationPermissionRequest);
                    return;
                }
                return;
        }
    }

    public SettingsObserver(SettingsFragment owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }
}
