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
 * The big-file "other files" list (bigfile_list_other_screen): header, list, delete button, empty state with its native ad, sort tabs
 * (size / name / date and the order icon), select-all and the loading spinner.
 */
public abstract class LargeFileListBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout topBar;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final AnimatedRecyclerView recyclerView;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final FrameLayout emptyNativeContainer;
    @NonNull
    public final ConstraintLayout bottomContainer;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout sortTabs;
    @NonNull
    public final ImageView loadingImage;
    @NonNull
    public final RelativeLayout loadingView;
    @NonNull
    public final ImageView sortOrder;
    @NonNull
    public final ImageView selectAllView;
    @NonNull
    public final TextView sortDate;
    @NonNull
    public final TextView sortName;
    @NonNull
    public final TextView sortSize;
    @NonNull
    public final TextView titleText;

    public LargeFileListBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayout topBar,
            ImageView backButton,
            AnimatedRecyclerView recyclerView,
            TextView deleteButton,
            ImageView emptyImage,
            FrameLayout emptyNativeContainer,
            ConstraintLayout bottomContainer,
            TextView emptyText,
            LinearLayout sortTabs,
            ImageView loadingImage,
            RelativeLayout loadingView,
            ImageView sortOrder,
            ImageView selectAllView,
            TextView sortDate,
            TextView sortName,
            TextView sortSize,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.topBar = topBar;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.deleteButton = deleteButton;
        this.emptyImage = emptyImage;
        this.emptyNativeContainer = emptyNativeContainer;
        this.bottomContainer = bottomContainer;
        this.emptyText = emptyText;
        this.sortTabs = sortTabs;
        this.loadingImage = loadingImage;
        this.loadingView = loadingView;
        this.sortOrder = sortOrder;
        this.selectAllView = selectAllView;
        this.sortDate = sortDate;
        this.sortName = sortName;
        this.sortSize = sortSize;
        this.titleText = titleText;
    }
}
