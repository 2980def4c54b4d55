/*
 * Abstract data binding base that keeps two TextViews and an ImageView as final fields, set once
 * when a subclass constructor runs.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    public static final int defaultValue = 0;

    @NonNull
    public final ImageView scanningImage;
    @NonNull
    public final TextView messageText;

    /**
     * textView is stored in titleText, ivScanning in scanningImage and text_scanning in
     * messageText. The three TextView parameters share a type, so their order must be kept.
     */
    public TitleBaseBinding3(
            Object bindingComponent, View root,
            int mapBindingsLength,
            TextView textView,
            TextView textHeader,
            ImageView ivScanning,
            TextView text_scanning
    ) {
        super(bindingComponent, root, mapBindingsLength);
        this.titleText = textView;
        this.scanningImage = ivScanning;
        this.messageText = text_scanning;
    }
}
