/*
 * Binds a search result row on top of IconLabelBinding. mapBindings fills a three-slot array: the
 * root LinearLayout at index 0 and, via sViewsWithIds, an ImageView at 1 and a TextView at 2,
 * which go to the base constructor. Binding does no view work: executeBindings only clears
 * mDirtyFlags, which construction and invalidateAll set to 0x1 before requesting a rebind.
 * hasPendingBindings is true while the flags are non-zero, and setVariable reports every id as
 * set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.antivirusmaster.oneboostcleaner.R;

public class SearchResultBindingImpl extends IconLabelBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_search, 1);
        sViewsWithIds.put(R.id.tv_search_result, 2);
    }
    /**
     * Starts at -1 so the binding counts as dirty even before the constructor sets 0x1.
     */
    public long mDirtyFlags = -1;
    public SearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                null, sViewsWithIds));
    }
    private SearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
