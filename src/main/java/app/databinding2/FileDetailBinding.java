package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Details of one duplicate photo (duplicate_dialog_layout): thumbnail, name, size, date and path
 * with their labels, cancel and open; the dimmed root closes the dialog.
 */
public abstract class FileDetailBinding extends ViewDataBinding {
    @NonNull public final TextView cancelButton;
    @NonNull public final TextView dateLabel;
    @NonNull public final TextView infoText;
    @NonNull public final ImageView photoImage;
    @NonNull public final TextView titleText;
    @NonNull public final ConstraintLayout closeButton;
    @NonNull public final TextView pathLabel;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView sizeLabel;
    @NonNull public final TextView valueText;
    @NonNull public final TextView openButton;

    public FileDetailBinding(Object bindingComponent, View root, int localFieldCount,
            TextView cancelButton, TextView dateLabel, TextView infoText, ImageView photoImage,
            TextView titleText, ConstraintLayout closeButton, TextView pathLabel, TextView subtitleText,
            TextView sizeLabel, TextView valueText, TextView openButton) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.dateLabel = dateLabel;
        this.infoText = infoText;
        this.photoImage = photoImage;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.pathLabel = pathLabel;
        this.subtitleText = subtitleText;
        this.sizeLabel = sizeLabel;
        this.valueText = valueText;
        this.openButton = openButton;
    }
}
