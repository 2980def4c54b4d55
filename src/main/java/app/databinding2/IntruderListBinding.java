/*
 * Keeps typed references to a layout's app bar, back, delete and setting buttons, list, progress
 * image, footer, background view and an app-bar image as public final fields. Subclasses locate
 * and cast the views. The constructor forwards the binding component, root and observed-field
 * count to ViewDataBinding before assigning each field once.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IntruderListBinding   extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout appBar;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final LinearLayout noSnoopersLayout;
    @NonNull
    public final ImageView progressBar;
    @NonNull
    public final RecyclerView snooperList;
    @NonNull
    public final ImageView settingButton;
    public final ImageView imageInAppBar;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final View viewBackground;


    /**
     * Subclasses must pass their cast views in exactly this parameter order.
     */
    public IntruderListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout  appBar
            , LinearLayout appbarContent
            , ImageView backButton
            , ImageView deleteButton
            , ImageView imageInAppbar
            , TextView listIntruderScreenActionBarTvTitle
            , LinearLayout noSnoopersFoundLayout
            , ImageView progressBar
            , RecyclerView snooperList
            , ImageView settingButton
            , LinearLayout footerLayout
            , View viewBackground
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        // Callers reach the view passed as noSnoopersFoundLayout through this field, named
        // noSnoopersLayout.
        this.noSnoopersLayout = noSnoopersFoundLayout;
        this.progressBar = progressBar;
        this.snooperList = snooperList;
        this.settingButton = settingButton;
        this.imageInAppBar = imageInAppbar;
        this.footerLayout = footerLayout;
        this.viewBackground = viewBackground;
    }

}
