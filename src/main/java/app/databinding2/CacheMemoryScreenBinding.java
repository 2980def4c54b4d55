/*
 * Binds the cache-memory screen layout: the constructor collects 15 views through
 * ViewDataBinding.mapBindings, using viewIdIndexMap for slot positions, and passes them to the
 * CacheMemoryBinding constructor, which keeps them as fields. No variable, observable field or
 * binding expression takes part. As a result, executeBindings only clears the pending flag that
 * the constructor's invalidateAll set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;

public class CacheMemoryScreenBinding extends CacheMemoryBinding {
    /**
     * Maps view ids to slots 1 through 14; slot 0 is the root ConstraintLayout and has no entry.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    public long pendingFlags;

    public CacheMemoryScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, covering slot 0 plus the 14 mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdIndexMap));
    }
    private CacheMemoryScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots reach fields through the base constructor's parameter order. Slot 8,
        // cache_memory_checkbox_all_cb, is the third view argument and becomes selectAllCheck,
        // slot 3 becomes totalSizeText and slot 4 becomes unitText. A view of a different type at
        // any slot makes its cast throw ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[11], (LinearLayout) bindings[2], (ImageView) bindings[8], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[10], (RecyclerView) bindings[9], (ImageView) bindings[13], (TextView) bindings[14], (ConstraintLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[4], (ConstraintLayout) bindings[12]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Every bit is set first; invalidateAll then narrows the value to 1 and requests a rebind,
        // so hasPendingBindings returns true until executeBindings runs.
        this.pendingFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; the views keep whatever the layout and outside
            // callers have set.
            this.pendingFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.cache_memory_constrain_viewgroup_total_size_cl, 1);
        viewIdIndexMap.put(R.id.cache_memory_cache_info_ll, 2);
        viewIdIndexMap.put(R.id.cache_memory_total_cache_size_txt, 3);
        viewIdIndexMap.put(R.id.cache_memory_total_type_txt, 4);
        viewIdIndexMap.put(R.id.cache_memory_select_all_cl, 5);
        viewIdIndexMap.put(R.id.cache_memory_select_cache_txt, 6);
        viewIdIndexMap.put(R.id.cache_memory_total_cache_txt, 7);
        viewIdIndexMap.put(R.id.cache_memory_checkbox_all_cb, 8);
        viewIdIndexMap.put(R.id.cache_memory_list_cache_rv, 9);
        viewIdIndexMap.put(R.id.cache_memory_empty_constrain, 10);
        viewIdIndexMap.put(R.id.cache_memory_app_empty_txt, 11);
        viewIdIndexMap.put(R.id.cache_memory_viewgroup_progress_bar_cl, 12);
        viewIdIndexMap.put(R.id.cache_memory_progress_bar_img, 13);
        viewIdIndexMap.put(R.id.cache_memory_release_btn, 14);
    }
}
