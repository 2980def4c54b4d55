/*
 * Binds a clean dialog layout to CleanDialogBaseBinding, finding six views by id, with the root
 * ConstraintLayout in slot 0. The dirty bit 0x1 is set on construction and on invalidateAll.
 * executeBindings only clears it, so no view is updated after lookup.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.antivirusmaster.oneboostcleaner.R;

public class CleanDialogBinding2 extends CleanDialogBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The message id comes from another package's R class rather than the app's own. Slots 1
        // to 6 plus the root give the array size of 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_bg, 1);
        sViewsWithIds.put(R.id.imageView7, 2);
        sViewsWithIds.put(R.id.content_bg, 3);
        sViewsWithIds.put(com.applovin.sdk.R.id.message, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
        sViewsWithIds.put(R.id.clean_button, 6);
    }

    /**
     * Starts with every bit set until the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public CleanDialogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CleanDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the bits, so hasPendingBindings turns false after a pass even though no view
        // is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
