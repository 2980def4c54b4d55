package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.antivirusmaster.oneboostcleaner.R;

/**
 * View binding of the big-file audio list (bigfile_list_audio_screen): the same header, sort tabs,
 * list, empty state, spinner and delete button as the other big-file lists.
 */
public final class CleanerListBaseBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView btnBack;
    @NonNull public final ImageView btnSelectAll;
    @NonNull public final TextView btnSortSize;
    @NonNull public final TextView btnSortName;
    @NonNull public final TextView btnSortDate;
    @NonNull public final ImageView btnSortOrder;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView btnClean;
    @NonNull public final ImageView emptyState;
    @NonNull public final FrameLayout emptyNativeContainer;
    @NonNull public final RelativeLayout loadingView;
    @NonNull public final ImageView imgLoading;

    private CleanerListBaseBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        btnBack = rootView.findViewById(R.id.back_btn);
        btnSelectAll = rootView.findViewById(R.id.selectall_btn);
        btnSortSize = rootView.findViewById(R.id.sort_by_size_button);
        btnSortName = rootView.findViewById(R.id.sort_by_name_button);
        btnSortDate = rootView.findViewById(R.id.sort_by_date_button);
        btnSortOrder = rootView.findViewById(R.id.order_by_button);
        recyclerView = rootView.findViewById(R.id.bigfile_list_rv);
        btnClean = rootView.findViewById(R.id.bigfile_list_delete_btn);
        emptyState = rootView.findViewById(R.id.empty_image);
        emptyNativeContainer = rootView.findViewById(R.id.empty_native_container);
        loadingView = rootView.findViewById(R.id.loading_parent);
        imgLoading = rootView.findViewById(R.id.loading_img);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CleanerListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bigfile_list_audio_screen, parent, false);
        if (attachToParent) parent.addView(root);
        return new CleanerListBaseBinding((ConstraintLayout) root);
    }
}
