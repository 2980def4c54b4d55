/*
 * Binds a layout with a root, a linear layout, an image, a text view and a plain view, passing
 * typed references to its parent and pushing window-inset margins onto two of them. The
 * constructor maps the inflated tree into five slots, clears tags, then marks the binding dirty so
 * a rebind is requested. dirtyFlags is the shared state: invalidateAll sets it, hasPendingBindings
 * reads it, and executeBindings takes and clears it under the object lock. The ready flag makes
 * later passes send different arguments than the first.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class BackgroundBinding extends ItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        // Only slots 3 and 4 are found by id; slots 0 to 2 are the root and the two views whose
        // tags the constructor clears.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.view_bg, 3);
        sViewIds.put(R.id.iv_back, 4);
    }
    // set once the first binding pass has run
    public boolean ready;

    public BackgroundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 5 must exceed the highest slot index used, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }
    private BackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // These tags were read by mapBindings to place the views in their slots and are cleared
        // once that is done.
        this.actionBarView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of dirtyFlags with bit 0 and requests the first
        // pass.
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means an invalidate during the pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // On the first pass ready is still false, so both calls get false in that argument;
            // after it ready is true, so a later invalidateAll sends true.
            app.binding.adapters.WindowInsetsBinder.applyMarginInsets(this.actionBarView, false, ready, false, false, false, true, false, false);
            app.binding.adapters.WindowInsetsBinder.applyMarginInsets(this.label, false, false, false, ready, false, false, false, true);
        }
        // ready is set only after both insets calls, which is what separates the first pass from
        // later ones.
        if ((dirtyFlags & 0x1L) != 0) {
            this.ready = true;
            this.ready = true;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
