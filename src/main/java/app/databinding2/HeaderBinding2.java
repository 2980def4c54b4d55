/*
 * Keeps a layout's title and subtitle TextViews as public final fields, set once after the
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding;
 * defaultValue is a shared zero constant.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding2 extends ViewDataBinding {

    public static final int defaultValue = 0;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public HeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


}
