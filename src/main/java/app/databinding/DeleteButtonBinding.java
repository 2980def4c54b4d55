/*
 * Binds the delete-button layout to a ViewDataBinding. The static id table tells mapBindings which
 * child views to collect. The private constructor passes those views to the base class and marks
 * the binding dirty. The ViewDataBinding rebind cycle later calls executeBindings, which has no
 * variables to apply and only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeleteButtonBinding extends DeleteButtonBindingBase {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id names its slot in the bindings array. Slot 0 is the root, so the two children
        // take slots 1 and 2.
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.layout_delete_button_ll, 1);
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.layout_delete_button_img, 2);
    }

    public DeleteButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the returned array for the root plus the two mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DeleteButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the image and bindings[1] is the layout, which is the reverse of the
        // table's order. bindings[0] is the root ConstraintLayout, whose tag is cleared next.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so that it can be found from the view later.
        setRootTag(root);
        // Field initializers have already set every bit of mDirtyFlags. This call cuts it to the
        // single bit 0x1 and schedules a rebind.
        invalidateAll();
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is given 0 local fields, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
