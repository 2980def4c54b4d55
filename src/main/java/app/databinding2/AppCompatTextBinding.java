/*
 * Abstract base whose constructor passes the binding component, root and source id to
 * ViewDataBinding and keeps only one of its four views as a field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

// Base binding for text rows with an icon.
public abstract class AppCompatTextBinding extends ViewDataBinding {

    /**
     * Static and final, so it is always 0.
     */
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

    @NonNull
    public final AppCompatTextView labelText;

    public AppCompatTextBinding(
            Object bindingComponent,
            View root,
            int sourceId,
            AppCompatTextView primaryText,
            AppCompatImageView iconView,
            ConstraintLayout textContainer,
            AppCompatTextView secondaryText
    ) {
        super(bindingComponent, root, sourceId);
        // labelText takes the last argument, secondaryText, not primaryText; the other three views
        // are dropped.
        this.labelText = secondaryText;
    }
}
