package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the app manager's uninstall tab (appmanager_app_list_screen): header with the app
 * count and the sort tabs, the app list, the empty and loading views and the uninstall button.
 */
public abstract class BaseAppListBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView appList;
    @NonNull
    public final ConstraintLayout listHeader;
    @NonNull
    public final ConstraintLayout emptyView;
    @NonNull
    public final TextView sortByName;
    @NonNull
    public final ImageView loadingImage;
    @NonNull
    public final TextView sortBySize;
    @NonNull
    public final TextView appsSummary;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final ConstraintLayout loadingView;

    public BaseAppListBinding(Object bindingComponent, View root, int localFieldCount,
            TextView emptyText, RecyclerView appList, ConstraintLayout listHeader,
            ConstraintLayout emptyView, TextView sortByName, ImageView loadingImage,
            TextView sortBySize, TextView appsSummary, TextView deleteButton,
            ConstraintLayout loadingView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.appList = appList;
        this.listHeader = listHeader;
        this.emptyView = emptyView;
        this.sortByName = sortByName;
        this.loadingImage = loadingImage;
        this.sortBySize = sortBySize;
        this.appsSummary = appsSummary;
        this.deleteButton = deleteButton;
        this.loadingView = loadingView;
    }
}
