package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of the set-password layout (applockui_change_password_screen). */
public abstract class ChangePasswordBaseBinding extends ViewDataBinding {
    @NonNull public final LinearLayout actionBar;
    @NonNull public final ImageView backButton;
    @NonNull public final ImageView modeIcon;
    @NonNull public final LinearLayout toggleButton;
    @NonNull public final TextView headerText;
    @NonNull public final TextView descriptionText;
    @NonNull public final FrameLayout frameLayout;
    @NonNull public final TextView resetButton;
    @NonNull public final TextView titleText;
    @NonNull public final LinearLayout contentLayout;

    public ChangePasswordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout actionBar, ImageView backButton, ImageView modeIcon, LinearLayout toggleButton,
            TextView headerText, TextView descriptionText, FrameLayout frameLayout, TextView resetButton,
            TextView titleText, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.backButton = backButton;
        this.modeIcon = modeIcon;
        this.toggleButton = toggleButton;
        this.headerText = headerText;
        this.descriptionText = descriptionText;
        this.frameLayout = frameLayout;
        this.resetButton = resetButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }
}
