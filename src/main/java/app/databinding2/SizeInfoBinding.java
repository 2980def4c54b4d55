/*
 * Abstract base binding that keeps three views of a size display in final fields: a primary text,
 * a secondary text and an info layout. The constructor takes six views in a fixed order, and a
 * subclass must keep that order when passing them.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class SizeInfoBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;

    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Only primaryText, secondaryText and infoLayout are kept as fields.
     */
    public SizeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryText, Guideline guidelineEnd, TextView unit, TextView secondaryText, LinearLayout infoLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.infoLayout = infoLayout;
    }
}
