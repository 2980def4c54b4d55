package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the app lock settings screen binding: one row per setting, with its switch, checkbox
 * icon or text.
 */
public abstract class AppLockSettingBindingBase extends ViewDataBinding {
    @NonNull public final LinearLayout layoutChancesAllowed;
    @NonNull public final LinearLayout layoutAppLockEnabled;
    @NonNull public final LinearLayout layoutLockAfterAppClosed;
    @NonNull public final LinearLayout layoutLockAfterScreenOff;
    @NonNull public final TextView layoutOption;
    @NonNull public final ImageView ivLockAfterAppClosed;
    @NonNull public final ImageView ivLockAfterScreenOff;
    @NonNull public final ImageView btnBack;
    @NonNull public final LinearLayout layoutPatternVisible;
    @NonNull public final SwitchCompat switchAppLockEnabled;
    @NonNull public final SwitchCompat switchPatternVisible;
    @NonNull public final TextView txtChancesLabel;
    @NonNull public final TextView txtChances;
    @NonNull public final LinearLayout layoutFingerprint;
    @NonNull public final TextView layoutPermission;
    @NonNull public final SwitchCompat switchFingerprint;
    @NonNull public final TextView txtFingerprint;
    public LinearLayout rootLayout;

    protected AppLockSettingBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayout layoutChancesAllowed, LinearLayout layoutAppLockEnabled,
            LinearLayout layoutLockAfterAppClosed, LinearLayout layoutLockAfterScreenOff,
            TextView layoutOption, ImageView ivLockAfterAppClosed, ImageView ivLockAfterScreenOff,
            ImageView btnBack, LinearLayout layoutPatternVisible, SwitchCompat switchAppLockEnabled,
            SwitchCompat switchPatternVisible, TextView txtChancesLabel, TextView txtChances,
            LinearLayout layoutFingerprint, TextView layoutPermission, SwitchCompat switchFingerprint,
            TextView txtFingerprint) {
        super(bindingComponent, root, localFieldCount);
        this.layoutChancesAllowed = layoutChancesAllowed;
        this.layoutAppLockEnabled = layoutAppLockEnabled;
        this.layoutLockAfterAppClosed = layoutLockAfterAppClosed;
        this.layoutLockAfterScreenOff = layoutLockAfterScreenOff;
        this.layoutOption = layoutOption;
        this.ivLockAfterAppClosed = ivLockAfterAppClosed;
        this.ivLockAfterScreenOff = ivLockAfterScreenOff;
        this.btnBack = btnBack;
        this.layoutPatternVisible = layoutPatternVisible;
        this.switchAppLockEnabled = switchAppLockEnabled;
        this.switchPatternVisible = switchPatternVisible;
        this.txtChancesLabel = txtChancesLabel;
        this.txtChances = txtChances;
        this.layoutFingerprint = layoutFingerprint;
        this.layoutPermission = layoutPermission;
        this.switchFingerprint = switchFingerprint;
        this.txtFingerprint = txtFingerprint;
    }
}
