package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One APK row of the APK files tab (item_apk_list): icon, name, version, checkbox and the
 * clickable area over the row.
 */
public abstract class AppListItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final ImageView checkBox;
    @NonNull
    public final View itemLayout;

    public AppListItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView iconView, TextView titleText, TextView versionText, ImageView checkBox,
            View itemLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.versionText = versionText;
        this.checkBox = checkBox;
        this.itemLayout = itemLayout;
    }
}
