/*
 * Abstract data-binding base for a coordinator-layout screen with an app bar, icon buttons and a
 * recycler list. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then stores the passed views in final fields. Two of those fields take each
 * other's icon arguments, and one ImageView is stored in two fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class CoordinatorBinding extends ViewDataBinding {

    public CoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout coordinator
        , LinearLayout linearLayout
        , TextView title
        , AppBarLayout appBar
        , LinearLayout contentLayout
        , ImageView backIcon
        , ImageView settingIcon
        , ImageView trashIcon
    , ImageView alertIcon
    , RecyclerView recycler
        , ImageView loadingView
        , ConstraintLayout rootLayout
        , TextView textView
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.title = title;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        // The impl passes the big header icon before the back button, so the sixth argument is the
        // header icon and the seventh the back button.
        this.backIcon = settingIcon;
        this.settingIcon = backIcon;
        this.trashIcon = trashIcon;
        this.alertIcon = alertIcon;
        this.recycler = recycler;
        this.loadingView = loadingView;
        // progressImage and loadingView refer to the same ImageView, so a change made through
        // either field affects that one view.
        this.progressImage = loadingView;
        this.rootLayout = rootLayout;
    }
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final TextView title;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Holds the view passed in the settingIcon parameter position.
     */
    @NonNull
    public final ImageView backIcon;
    /**
     * Holds the view passed in the backIcon parameter position.
     */
    @NonNull
    public final ImageView settingIcon;
    @NonNull
    public final ImageView trashIcon;
    @NonNull
    public final ImageView alertIcon;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final ImageView loadingView;
    @NonNull
    public final ImageView progressImage;
    @NonNull
    public final ConstraintLayout rootLayout;
}
