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
 * The big-file video list (bigfile_list_video_screen): header, list, delete button, empty state with its native ad, sort tabs
 * (size / name / date and the order icon), select-all and the loading spinner.
 */
public abstract class BigFileVideosBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final AnimatedRecyclerView recyclerView;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final ImageView emptyView;
    @NonNull
    public final FrameLayout emptyNativeContainer;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout sortTabs;
    @NonNull
    public final ImageView spinnerImage;
    @NonNull
    public final RelativeLayout loadingView;
    @NonNull
    public final ImageView sortOrderButton;
    @NonNull
    public final ImageView selectAllButton;
    @NonNull
    public final TextView dateSortButton;
    @NonNull
    public final TextView nameSortButton;
    @NonNull
    public final TextView sizeSortButton;
    @NonNull
    public final TextView titleText;

    public BigFileVideosBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout toolbarLayout,
            ImageView backButton,
            AnimatedRecyclerView recyclerView,
            TextView deleteButton,
            ImageView emptyView,
            FrameLayout emptyNativeContainer,
            ConstraintLayout bottomLayout,
            TextView emptyText,
            LinearLayout sortTabs,
            ImageView spinnerImage,
            RelativeLayout loadingView,
            ImageView sortOrderButton,
            ImageView selectAllButton,
            TextView dateSortButton,
            TextView nameSortButton,
            TextView sizeSortButton,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.deleteButton = deleteButton;
        this.emptyView = emptyView;
        this.emptyNativeContainer = emptyNativeContainer;
        this.bottomLayout = bottomLayout;
        this.emptyText = emptyText;
        this.sortTabs = sortTabs;
        this.spinnerImage = spinnerImage;
        this.loadingView = loadingView;
        this.sortOrderButton = sortOrderButton;
        this.selectAllButton = selectAllButton;
        this.dateSortButton = dateSortButton;
        this.nameSortButton = nameSortButton;
        this.sizeSortButton = sizeSortButton;
        this.titleText = titleText;
    }
}
