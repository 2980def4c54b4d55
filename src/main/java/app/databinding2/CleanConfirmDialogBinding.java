package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Four text views and no bound expressions, so executeBindings only clears the flags.
 */
public class CleanConfirmDialogBinding extends BaseFourTextBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        // Slots 1 to 4 plus the root at slot 0, so mapBindings gets a size of 5.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.dialog_clean_confirm_title_txt, 1);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.dialog_clean_confirm_description_txt, 2);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.dialog_clean_confirm_cancel_txt, 3);
        sViewIds.put(com.antivirusmaster.oneboostcleaner.R.id.dialog_clean_confirm_uninstall_txt, 4);
    }

    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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

    public CleanConfirmDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    // The views have to be looked up before the superclass constructor receives them.
    private CleanConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 3, 2, 1, 4 to fit the superclass parameter order. Reordering them would
        // wire each superclass field to a different text view.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1],
                (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);


        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pass runs after the
        // constructor rather than inside it.
        invalidateAll();
    }
}
