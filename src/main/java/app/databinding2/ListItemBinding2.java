/*
 * Abstract base binding that holds five views of a list layout: an action bar, a header, an icon,
 * an animated recycler list and a divider. A subclass passes the views in already resolved. The
 * constructor stores each view in a final field and hands the component, root and local field
 * count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView;

public abstract class ListItemBinding2 extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AnimatedRecyclerView itemList;
    @NonNull
    public final LinearLayout actionBarView;

    /**
     * Parameter order differs from field order: the action bar comes first and the divider last,
     * and subclasses must pass views in this parameter order.
     */
    public ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout actionBarView, ConstraintLayout headerLayout, ImageView iconView, AnimatedRecyclerView itemList, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBarView = actionBarView;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.itemList = itemList;
        this.divider = divider;
    }
}
