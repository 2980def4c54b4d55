package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the cache memory layout. CacheMemoryScreenBinding unpacks its bindings array to
 * match this constructor's argument order.
 */
public abstract class CacheMemoryBinding extends ViewDataBinding {
    public CacheMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView t1, LinearLayout ll,
        ImageView imageView, ConstraintLayout constrainViewgroupTotalSizeCl, ConstraintLayout emptyConstrain,
        RecyclerView cacheMemoryListCacheRv, ImageView cacheMemoryProgressBarImg, TextView cacheMemoryReleaseBtn,
        ConstraintLayout cacheMemorySelectAllCl, TextView cacheMemorySelectCacheTxt, TextView cacheMemoryTotalCacheSizeTxt,
        TextView cacheMemoryTotalCacheTxt, TextView cacheMemoryTotalTypeTxt, ConstraintLayout cacheMemoryViewgroupProgressBarCl) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
