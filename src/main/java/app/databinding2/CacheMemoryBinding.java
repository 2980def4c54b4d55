/*
 * Holds the cache-memory screen's views as final fields for subclasses to fill. A subclass passes
 * in the views it has looked up; the constructor keeps nine of them and hands the binding
 * component, root and local field count on to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import androidx.annotation.NonNull;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CacheMemoryBinding extends ViewDataBinding {
    /**
     * Of the fourteen view parameters, t1, ll, constrainViewgroupTotalSizeCl,
     * cacheMemoryProgressBarImg and cacheMemoryTotalCacheTxt are accepted but not stored, yet
     * callers must still pass them in this order. selectAllCheck comes from the imageView
     * parameter.
     */
    public CacheMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView t1, LinearLayout ll,
        ImageView imageView, ConstraintLayout constrainViewgroupTotalSizeCl, ConstraintLayout emptyConstrain,
        RecyclerView cacheMemoryListCacheRv, ImageView cacheMemoryProgressBarImg, TextView cacheMemoryReleaseBtn,
        ConstraintLayout cacheMemorySelectAllCl, TextView cacheMemorySelectCacheTxt, TextView cacheMemoryTotalCacheSizeTxt,
        TextView cacheMemoryTotalCacheTxt, TextView cacheMemoryTotalTypeTxt, ConstraintLayout cacheMemoryViewgroupProgressBarCl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyConstrain;
        this.selectAllCheck = imageView;
        this.recyclerView = cacheMemoryListCacheRv;
        this.releaseButton = cacheMemoryReleaseBtn;
        this.selectAllLayout = cacheMemorySelectAllCl;
        this.selectedSizeText = cacheMemorySelectCacheTxt;
        this.totalSizeText = cacheMemoryTotalCacheSizeTxt;
        this.unitText = cacheMemoryTotalTypeTxt;
        this.progressLayout = cacheMemoryViewgroupProgressBarCl;
    }

    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final ImageView selectAllCheck;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView releaseButton;
    @NonNull
    public final ConstraintLayout selectAllLayout;
    @NonNull
    public final TextView selectedSizeText;
    @NonNull
    public final TextView totalSizeText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final ConstraintLayout progressLayout;
}
