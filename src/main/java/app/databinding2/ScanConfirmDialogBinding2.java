/*
 * Binds the scan confirmation dialog, which holds a title, a description and cancel and uninstall
 * texts inside a ConstraintLayout root. The runtime collects these views into a five-slot array
 * using viewIds, and the private constructor forwards them to the superclass. The root's plain tag
 * is cleared, and the root is then tagged with this binding. As in the other bindings, one
 * dirtyFlags value marks a pending rebind; construction and invalidateAll set it, and
 * executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class ScanConfirmDialogBinding2 extends TwoTextBindingBase  {

    /**
     * The title, description, cancel and uninstall texts take slots 1 to 4 in that order.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.dialog_scan_confirm_title_txt, 1);
        viewIds.put(R.id.dialog_scan_confirm_description_txt, 2);
        viewIds.put(R.id.dialog_scan_confirm_cancel_txt, 3);
        viewIds.put(R.id.dialog_scan_confirm_uninstall_txt, 4);
    }


    public ScanConfirmDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ScanConfirmDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives cancel (slot 3), description (2), title (1) and uninstall (4),
        // in that order.
        super(bindingComponent, root, 0, (TextView) bindings[3]
            , (TextView) bindings[2], (TextView) bindings[1]
            , (TextView) bindings[4]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the lock so a value written by invalidateAll or executeBindings
        // on another thread is seen.
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }


    @Override
    public boolean setVariable (int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
