/*
 * Binds a row layout with a linear layout, two images and two text views, all found by id and
 * handed to the parent as typed references; nothing is bound to data. Construction maps six slots,
 * clears the constraint root's tag and sets dirtyFlags to 1. executeBindings only zeroes the
 * flags, so hasPendingBindings is true only between an invalidate and the next pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class IntruderItemBinding2 extends ImagePairBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // Slots 1 to 5 come from ids; slot 0 is the root.
        sViewIds.put(R.id.item_intruder_ll_viewgroup, 1);
        sViewIds.put(R.id.item_intruder_iv_icon, 2);
        sViewIds.put(R.id.item_intruder_tv_app_name, 3);
        sViewIds.put(R.id.item_intruder_tv_time, 4);
        sViewIds.put(R.id.item_intruder_iv_image_intruder, 5);
    }

    public IntruderItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }
    private IntruderItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own order: slots 2, 5, 1, 3 and 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 1 and requests the first pass.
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
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, matching the count of 0 passed up.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so the pass only clears the flags under the lock.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
