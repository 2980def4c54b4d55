/*
 * Binds a LinearLayout confirmation dialog with a title, a description, a cancel label and an
 * uninstall label, all TextViews. The four children are mapped by id and passed to the superclass
 * out of slot order. Construction tags the root and marks the binding dirty; a pass only clears
 * the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class ScanConfirmDialogBinding extends SummaryBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_scan_confirm_title_txt, 1);
        sViewsWithIds.put(R.id.dialog_scan_confirm_description_txt, 2);
        sViewsWithIds.put(R.id.dialog_scan_confirm_cancel_txt, 3);
        sViewsWithIds.put(R.id.dialog_scan_confirm_uninstall_txt, 4);
    }

    public ScanConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four dialog ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ScanConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Because all four arguments are TextViews, only their position tells them apart. The
        // order is slot 3 (cancel), slot 2 (description), slot 1 (title), slot 4 (uninstall).
        // Changing it would still compile, but it would hand the wrong labels to the superclass.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The all-ones initial value is replaced here by bit 0 alone. hasPendingBindings
            // checks the value only against zero, so the difference does not matter there.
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
            // After this, hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
