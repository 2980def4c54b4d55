/*
 * Abstract base binding for a main item. It keeps a root RelativeLayout, a ConstraintLayout named
 * btnView, an image, a text, a red-dot view and three dividers in final fields that the
 * constructor sets once. Subclasses supply the resolved views and pass the component, root and
 * local field count through to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MainItemBinding2 extends ViewDataBinding {

    public static final int DEFAULT_STATE;

    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ConstraintLayout btnView;
    @NonNull
    public final View leftDivider;
    @NonNull
    public final ImageView mainItemImg;
    @NonNull
    public final View mainItemRedDot;
    @NonNull
    public final TextView mainItemText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final View rightDivider;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * MainItemBindingImpl fills these parameters from slots 7, 1, 5, 2, 4, 3, 0 and 6 in that
     * order, so rootLayout receives slot 0, the layout root.
     */
    public MainItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, View bottomDivider, ConstraintLayout btnView, View leftDivider, ImageView mainItemImg, View mainItemRedDot, TextView mainItemText, RelativeLayout rootLayout, View rightDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.btnView = btnView;
        this.leftDivider = leftDivider;
        this.mainItemImg = mainItemImg;
        this.mainItemRedDot = mainItemRedDot;
        this.mainItemText = mainItemText;
        this.rootLayout = rootLayout;
        this.rightDivider = rightDivider;
    }
}
