package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView;

/**
 * The big-file document list (bigfile_list_document_screen): header, list, delete button, empty state with its native ad, sort tabs
 * (size / name / date and the order icon), select-all and the loading spinner.
 */
public abstract class FileListBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout topInsetView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final AnimatedRecyclerView recyclerView;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final ImageView emptyState;
    @NonNull
    public final FrameLayout emptyNativeContainer;
    @NonNull
    public final ConstraintLayout bottomMarginLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout sortTabs;
    @NonNull
    public final ImageView loadingImage;
    @NonNull
    public final RelativeLayout loadingView;
    @NonNull
    public final ImageView btnSortOrder;
    @NonNull
    public final ImageView btnSelectAll;
    @NonNull
    public final TextView btnSortDate;
    @NonNull
    public final TextView btnSortName;
    @NonNull
    public final TextView btnSortSize;
    @NonNull
    public final TextView titleText;

    public FileListBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout topInsetView,
            ImageView btnBack,
            AnimatedRecyclerView recyclerView,
            TextView deleteButton,
            ImageView emptyState,
            FrameLayout emptyNativeContainer,
            ConstraintLayout bottomMarginLayout,
            TextView emptyText,
            LinearLayout sortTabs,
            ImageView loadingImage,
            RelativeLayout loadingView,
            ImageView btnSortOrder,
            ImageView btnSelectAll,
            TextView btnSortDate,
            TextView btnSortName,
            TextView btnSortSize,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.topInsetView = topInsetView;
        this.btnBack = btnBack;
        this.recyclerView = recyclerView;
        this.deleteButton = deleteButton;
        this.emptyState = emptyState;
        this.emptyNativeContainer = emptyNativeContainer;
        this.bottomMarginLayout = bottomMarginLayout;
        this.emptyText = emptyText;
        this.sortTabs = sortTabs;
        this.loadingImage = loadingImage;
        this.loadingView = loadingView;
        this.btnSortOrder = btnSortOrder;
        this.btnSelectAll = btnSelectAll;
        this.btnSortDate = btnSortDate;
        this.btnSortName = btnSortName;
        this.btnSortSize = btnSortSize;
        this.titleText = titleText;
    }
}
