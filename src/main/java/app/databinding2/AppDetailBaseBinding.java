package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the risk detail dialog: the app, its date and description, the permission list,
 * cancel and uninstall.
 */
public abstract class AppDetailBaseBinding extends ViewDataBinding {
    @NonNull public final TextView titleText;
    @NonNull public final TextView closeButton;
    @NonNull public final TextView dateText;
    @NonNull public final ImageView iconView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView confirmButton;
    @NonNull public final TextView versionText;
    @NonNull public final TextView dateLabel;
    @NonNull public final TextView descriptionText;
    @NonNull public final TextView versionLabel;
    @NonNull public final Guideline centerLine;

    protected AppDetailBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                   TextView titleText, TextView closeButton, TextView dateText, ImageView iconView,
                                   RecyclerView recyclerView, TextView confirmButton, TextView versionText,
                                   TextView dateLabel, TextView descriptionText, TextView versionLabel, Guideline centerLine) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.dateText = dateText;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.confirmButton = confirmButton;
        this.versionText = versionText;
        this.dateLabel = dateLabel;
        this.descriptionText = descriptionText;
        this.versionLabel = versionLabel;
        this.centerLine = centerLine;
    }
}
