/*
 * Binding for a layout whose root ConstraintLayout and one plain View receive window-inset padding
 * when bound. mapBindings fills eight slots: 0 is the root, 2 to 7 come from viewIdMap, and 1 has
 * no map entry because that view is found by its binding tag. The constructor passes all slots to
 * MemoryBoostBinding, which exposes the two padded views as backgroundView and contentLayout. With
 * no layout variables, dirtyFlags and mIsEnabled are the only state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.antivirusmaster.oneboostcleaner.R;

public class MemoryBoostScanningBinding extends MemoryBoostBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * Starts false and is set to true only at the end of executeBindings, after its value has been
     * passed on.
     */
    public boolean mIsEnabled;
    public long dirtyFlags = -1L;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.memoryboostter_scanning_img_bg, 2);
        viewIdMap.put(R.id.memory_boost_icon, 3);
        viewIdMap.put(R.id.total_app_txt, 4);
        viewIdMap.put(R.id.guideline28, 5);
        viewIdMap.put(R.id.guideline29, 6);
        viewIdMap.put(R.id.back_img, 7); } public MemoryBoostScanningBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap)); } private MemoryBoostScanningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (com.example.antivirus.applock.clean.ui.memoryboost.AnimationRocket) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.backgroundView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock that invalidateAll also takes, so a rebind
        // requested while views update sets fresh bits instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The nine booleans reach applyPaddingInsets by position, and mIsEnabled fills the
            // second one for both views and also the fourth for contentLayout. On the first bind
            // mIsEnabled is still false, so those positions pass false; after a later
            // invalidateAll they pass true.
            app.binding.adapters.WindowInsetsBinder.applyPaddingInsets(this.backgroundView, false, mIsEnabled, false, false, false, true, false, false);
            app.binding.adapters.WindowInsetsBinder.applyPaddingInsets(this.contentLayout, false, mIsEnabled, false, mIsEnabled, false, true, false, true);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.mIsEnabled = true;
            this.mIsEnabled = true;
            this.mIsEnabled = true;
        }
    }
}
