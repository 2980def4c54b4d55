package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app lock setup screen binding: action bar, collapsing header, app list, lock button
 * and loading view.
 */
public abstract class AppLockSetupBaseBinding extends ViewDataBinding {
    @NonNull public final ConstraintLayout appBar;
    @NonNull public final LinearLayout headerView;
    @NonNull public final TextView title;
    @NonNull public final ImageView bigIcon;
    @NonNull public final ImageView backButton;
    @NonNull public final TextView lockButton;
    @NonNull public final ImageView loadingView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final LinearLayout listContainer;
    @NonNull public final View viewBg;

    protected AppLockSetupBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout appBar, LinearLayout headerView, TextView title, ImageView bigIcon,
            ImageView backButton, TextView lockButton, ImageView loadingView, RecyclerView recyclerView,
            LinearLayout listContainer, View viewBg) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.headerView = headerView;
        this.title = title;
        this.bigIcon = bigIcon;
        this.backButton = backButton;
        this.lockButton = lockButton;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.listContainer = listContainer;
        this.viewBg = viewBg;
    }
}
