/*
 * Concrete binding for a list screen header with a back button, a background view and an animated
 * list, whose only bound work is applying window insets. The public constructor maps views into a
 * five-slot array. The private one casts the slots into the ListItemBinding2 constructor, clears
 * three tags, tags the root and requests a rebind. executeBindings takes bit 0 of the dirty flags
 * under the lock, applies margin insets to actionBarView and padding insets to divider, then sets
 * mOldBooleanTrue.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView;


public class TallaRixBinding2 extends ListItemBinding2 {

    /**
     * Only slots 3 and 4 come from ids, and slots 0 to 2 are found through tags. view_bg goes to
     * slot 3 and is passed last as a plain View, and iv_back goes to slot 4 and is cast to
     * ImageView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
    }

    public TallaRixBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TallaRixBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ConstraintLayout) bindings[0],
                (ImageView) bindings[4], (AnimatedRecyclerView) bindings[2], (View) bindings[3]);
        // mapBindings has already placed these views in the array, so their tags are cleared
        // before the root is tagged with this binding.
        this.actionBarView.setTag(null);
        this.headerLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps a concurrent invalidateAll from being
        // lost: its bit is either read now or remains for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long rebindAll = dirtyFlags & 0x1L;
        if (rebindAll != 0) {
            // actionBarView gets mOldBooleanTrue in the second flag position and true in the
            // sixth, and divider gets them in the fourth and last. mOldBooleanTrue is false on the
            // first pass and true afterward.
            app.binding.adapters.WindowInsetsBinder.applyMarginInsets(this.actionBarView, false, mOldBooleanTrue, false, false, false, true, false, false);
            app.binding.adapters.WindowInsetsBinder.applyPaddingInsets(this.divider, false, false, false, mOldBooleanTrue, false, false, false, true);
        }
        // Changed after both calls, so the first pass sends false to each adapter.
        if (rebindAll != 0) {
            this.mOldBooleanTrue = true;
            this.mOldBooleanTrue = true;
        }
    }

    // previous value handed to the inset adapters
    public boolean mOldBooleanTrue;
    /**
     * The constructor and invalidateAll set it to 1, and executeBindings resets it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
