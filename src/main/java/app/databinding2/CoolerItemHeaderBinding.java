/*
 * Binds a header row with one text view and one image, both found by id and passed to the parent;
 * no values are bound. Construction maps three slots, clears the constraint root's tag and sets
 * the dirty bit. executeBindings only clears it, so hasPendingBindings is true just between an
 * invalidate and the next pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class CoolerItemHeaderBinding extends ImageTextBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // Text in slot 1, image in slot 2; slot 0 is the root.
        sViewIds.put(R.id.cooler_item_header_txt, 1);
        sViewIds.put(R.id.cooler_item_header_selected_img, 2);
    }

    public CoolerItemHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the text and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private CoolerItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the image from slot 2 before the text from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0 so the first pass is scheduled.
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
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions, clearing the flags under the lock is the whole pass.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
