/*
 * Binds a dialog layout whose root LinearLayout holds one TextView button. The constructor hands
 * both views to the base class as container and button, clears the container's tag, attaches this
 * binding to the root and schedules a pass. dirtyFlags is guarded by this object's lock. It holds
 * bit 0x1 until executeBindings clears it, and no data is bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class SelfieIntruderDialogBinding extends LinearTextBinding2 {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 1 is the turn-on TextView; slot 0, the root LinearLayout, has no id entry.
        viewIdMap.put(R.id.selfie_intruder_dialog_btn_turn_on, 1);
    }

    public long dirtyFlags = -1L;

    public SelfieIntruderDialogBinding(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private SelfieIntruderDialogBinding(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root, Object[] bindings) {
        // The root from slot 0 is passed on as the base class's container field, which is why its
        // tag is cleared through container below.
        super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]);
        container.setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set; nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // No view work exists, so a pass only clears the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Re-arms the bit and schedules a pass that only clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
