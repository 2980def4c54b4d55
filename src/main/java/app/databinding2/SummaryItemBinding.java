/*
 * Holds two images and two text views as final fields, all four taken from the constructor's view
 * parameters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryItemBinding extends ViewDataBinding{
    public static final int DEFAULT_STATE = 0;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    /**
     * Parameters arrive interleaved as image, text, image, text and are split into left and right.
     * imgLessthan and txtTitle1editedscreen go to the left fields, and imgOkditem and
     * txtTitle1name go to the right fields.
     */
    public SummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgLessthan,
        TextView txtTitle1editedscreen, ImageView imgOkditem, TextView txtTitle1name) {
        super(_bindingComponent, _root, _localFieldCount);
        leftIcon = imgLessthan;
        rightIcon = imgOkditem;
        leftText = txtTitle1editedscreen;
        rightText = txtTitle1name;
    }
}
