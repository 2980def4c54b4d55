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
 * Base of the app lock manager screen binding: action bar with back and settings buttons,
 * collapsing header, locked-app list and loading view.
 */
public abstract class ManagerScreenBinding extends ViewDataBinding {
    @NonNull public final ConstraintLayout toolbar;
    @NonNull public final LinearLayout headerView;
    @NonNull public final ImageView btnSettings;
    @NonNull public final TextView title;
    @NonNull public final ImageView bigIcon;
    @NonNull public final ImageView btnBack;
    @NonNull public final ImageView imgLoading;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final LinearLayout listContainer;
    @NonNull public final View viewBg;

    protected ManagerScreenBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout toolbar, LinearLayout headerView, ImageView btnSettings, TextView title,
            ImageView bigIcon, ImageView btnBack, ImageView imgLoading, RecyclerView recyclerView,
            LinearLayout listContainer, View viewBg) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.headerView = headerView;
        this.btnSettings = btnSettings;
        this.title = title;
        this.bigIcon = bigIcon;
        this.btnBack = btnBack;
        this.imgLoading = imgLoading;
        this.recyclerView = recyclerView;
        this.listContainer = listContainer;
        this.viewBg = viewBg;
    }
}
