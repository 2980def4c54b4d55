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
 * Views of the app manager's APK files tab (appmanager_apk_list_screen): the grouped APK list,
 * the empty and loading views and the bottom bar with the install and delete buttons.
 */
public abstract class ApkListBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final ConstraintLayout emptyView;
    @NonNull
    public final TextView installButton;
    @NonNull
    public final ImageView loadingSpinner;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final ConstraintLayout loadingContainer;

    public ApkListBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView emptyText, RecyclerView recyclerView, TextView deleteButton,
            ConstraintLayout emptyView, TextView installButton, ImageView loadingSpinner,
            LinearLayout bottomBar, ConstraintLayout loadingContainer) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.deleteButton = deleteButton;
        this.emptyView = emptyView;
        this.installButton = installButton;
        this.loadingSpinner = loadingSpinner;
        this.bottomBar = bottomBar;
        this.loadingContainer = loadingContainer;
    }
}
