/*
 * Binds a layout with a toolbar, a recycler list, loading and empty-state views, and applies
 * window insets to three of them. The constructor maps eleven view slots, passes ten to the base
 * class, keeps the root as mboundView0, clears the tags of the views it will touch and requests a
 * first pass. executeBindings takes and clears mDirtyFlags under the lock, then calls
 * WindowInsetsBinder outside it, and sets mChecked so later passes hand the inset adapters true
 * instead of false.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.WindowInsetsBinder;

public class BigFileBinding extends BaseRecyclerBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        // Indices start at 3: slots 1 and 2 have no id entry here, so mapBindings fills them from
        // binding tags in the layout.
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.toolbar, 3);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.back_btn, 4);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.textView10, 5);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.select_all_btn, 6);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.loading_view, 7);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.empty_parent, 8);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.empty_image, 9);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.bigfile_audio_empty_txt, 10);
    }

    // Passed to the inset adapters; becomes true after the first binding pass.
    public boolean mChecked;

    public long mDirtyFlags = -1L;

    @NonNull
    public final RelativeLayout mboundView0;

    @Override
    public void executeBindings() {
        // Copying then zeroing the flags inside the lock means a concurrent invalidateAll is not
        // lost: it sets the flag again and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // invalidateAll only ever sets bit 0x1, so each pass it schedules runs the three inset
        // calls; on the first pass (flags 1 from the constructor) mChecked is still false.
        if ((dirtyFlags & 0x1L) != 0) {
            WindowInsetsBinder.applyPaddingInsets(this.itemsList, false, false, false, mChecked, false, false, false, true);
            WindowInsetsBinder.applyPaddingInsets(this.mboundView0, false, mChecked, false, false, false, true, false, false);
            WindowInsetsBinder.applyMarginInsets(this.titleText, false, false, false, mChecked, false, false, false, true);
        }
        // Set after the inset calls, so the first pass sees false and later passes see true unless
        // mChecked is reset.
        if ((dirtyFlags & 0x1L) != 0) {
            mChecked = true;
            mChecked = true;
            mChecked = true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public BigFileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewIds));
    }

    // The views have to be looked up before the superclass constructor receives them.
    private BigFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[10], (ImageView) bindings[9],
                (RelativeLayout) bindings[8], (RecyclerView) bindings[1], (LinearLayout) bindings[7],
                (TextView) bindings[2], (ImageView) bindings[6], (TextView) bindings[5], (LinearLayout) bindings[3]);
        this.itemsList.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);


        setRootTag(root);
        invalidateAll();
    }
}
