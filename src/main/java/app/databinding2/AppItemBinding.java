/*
 * Binds a ConstraintLayout row with an icon, a delete button and a name label. The constructor
 * collects the three children by id and passes them to the superclass. It then marks bit 0 dirty
 * and schedules a pass, whose only work is to clear that bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class AppItemBinding extends DialogBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_app_icon, 1);
        sViewsWithIds.put(R.id.delete_button, 2);
        sViewsWithIds.put(R.id.tv_app_name, 3);
    }

    public AppItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: slot 0 for the root plus three mapped ids. A child whose id isn't
        // found in the inflated tree leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AppItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 2 (delete_button) goes first and slot 1 (iv_app_icon) second. Swapping them still
        // compiles, because both are ImageViews.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag, so the binding can be recovered later from
        // the root view alone.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted without keeping the value; executeBindings reads
        // no variable.
        boolean variableSet = true;
            return variableSet;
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
