/*
 * Abstract ViewDataBinding base that keeps direct references to the views of one layout: a root
 * ConstraintLayout, title and value text views, an ImageView, an AppCompatImageView and a
 * CircleSeekBar. A subclass finds these views in the inflated tree and passes them to the
 * constructor. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and stores each view in a public final field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AppManagerBindingBase extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final com.example.antivirus.applock.clean.ui.appmanger.CircleSeekBar seekBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public AppManagerBindingBase(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView titleText
            , android.widget.ImageView iconView
            , android.widget.TextView valueText
            , com.example.antivirus.applock.clean.ui.appmanger.CircleSeekBar seekBar
            , androidx.appcompat.widget.AppCompatImageView imageView
            , androidx.constraintlayout.widget.ConstraintLayout constraintLayout5
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.valueText = valueText;
        this.seekBar = seekBar;
        this.imageView = imageView;
    }
    /**
     * Compile-time constant, so code that reads it has 0 built in and must be rebuilt if the value
     * changes.
     */
    public static final int defaultValue = 0;
}
