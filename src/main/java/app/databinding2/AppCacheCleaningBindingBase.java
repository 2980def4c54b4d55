package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.antivirus.applock.clean.ui.virusscanner.BootstrapProgressBar;

/**
 * Cache cleaning screen (cache_memory_cleaning_screen): back button, the remaining size and its
 * unit, the progress bar and the list of apps being cleaned.
 */
public abstract class AppCacheCleaningBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout cacheInfoLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final BootstrapProgressBar progressBar;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView unitText;

    public AppCacheCleaningBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView backButton, LinearLayout cacheInfoLayout, ConstraintLayout contentLayout,
            RecyclerView recyclerView, ConstraintLayout rootLayout, BootstrapProgressBar progressBar,
            TextView sizeText, TextView unitText, LinearLayout headerLayout, TextView title,
            ImageView trashIcon, View background) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.cacheInfoLayout = cacheInfoLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.sizeText = sizeText;
        this.unitText = unitText;
    }
}
