/*
 * Holds three views of the clipboard settings screen as final fields, filled by a subclass that
 * passes its looked-up views to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ClipboardBinding extends ViewDataBinding{
    @NonNull
    public final ImageView settingIcon;
    @NonNull
    public final LinearLayout settingsLayout;
    @NonNull
    public final SwitchCompat clipSwitch;

    /**
     * clipboardScreenSettingBtnBack is accepted but not stored, and settingsLayout is filled from
     * clipboardBtnLogClippings.
     */
    public ClipboardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clipboardBtnLogClippings,
        LinearLayout clipboardScreenSettingBtnBack, ImageView clipboardScreenSettingIcon, SwitchCompat clipboardScreenSettingSwitchClipping) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsLayout = clipboardBtnLogClippings;
        this.settingIcon = clipboardScreenSettingIcon;
        this.clipSwitch = clipboardScreenSettingSwitchClipping;
    }
}
