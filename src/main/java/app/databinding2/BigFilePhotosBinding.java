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
 * The big-file photo list (bigfile_list_photo_screen): header, list, delete button, empty state with its native ad, sort tabs
 * (size / name / date and the order icon), select-all and the loading spinner.
 */
public abstract class BigFilePhotosBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;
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
    public final ImageView loadingView;
    @NonNull
    public final RelativeLayout loadingParent;
    @NonNull
    public final ImageView sortOrderButton;
    @NonNull
    public final ImageView selectAllButton;
    @NonNull
    public final TextView sortByDateButton;
    @NonNull
    public final TextView sortByNameButton;
    @NonNull
    public final TextView sortBySizeButton;
    @NonNull
    public final TextView titleText;

    public BigFilePhotosBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout headerLayout,
            ImageView backButton,
            AnimatedRecyclerView recyclerView,
            TextView deleteButton,
            ImageView emptyView,
            FrameLayout emptyNativeContainer,
            ConstraintLayout bottomLayout,
            TextView emptyText,
            LinearLayout sortTabs,
            ImageView loadingView,
            RelativeLayout loadingParent,
            ImageView sortOrderButton,
            ImageView selectAllButton,
            TextView sortByDateButton,
            TextView sortByNameButton,
            TextView sortBySizeButton,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.deleteButton = deleteButton;
        this.emptyView = emptyView;
        this.emptyNativeContainer = emptyNativeContainer;
        this.bottomLayout = bottomLayout;
        this.emptyText = emptyText;
        this.sortTabs = sortTabs;
        this.loadingView = loadingView;
        this.loadingParent = loadingParent;
        this.sortOrderButton = sortOrderButton;
        this.selectAllButton = selectAllButton;
        this.sortByDateButton = sortByDateButton;
        this.sortByNameButton = sortByNameButton;
        this.sortBySizeButton = sortBySizeButton;
        this.titleText = titleText;
    }
}
