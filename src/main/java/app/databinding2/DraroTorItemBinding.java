/*
 * Binds a list item layout with a title, content, check box, time text, guideline and one plain
 * view, and binds no data to it. The constructor finds seven views, passes six to the base class,
 * clears the root's tag, attaches this binding to the root and schedules a pass. dirtyFlags is
 * guarded by this object's lock. Bit 0x1 is set by the constructor and invalidateAll and cleared
 * by executeBindings, and hasPendingBindings reports whether any bit remains.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class DraroTorItemBinding extends DraroTorItemBindingBase {

    /**
     * Ids fill slots 1 to 6; slot 0 is the root ConstraintLayout, which has no entry.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.item_lock_notification_title, 1);
        viewIdMap.put(R.id.item_lock_notification_content, 2);
        viewIdMap.put(R.id.item_lock_notification_check_box, 3);
        viewIdMap.put(R.id.tv_time, 4);
        viewIdMap.put(R.id.guideline40, 5);
        viewIdMap.put(R.id.view7, 6);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until the constructor runs.
     */
    public long dirtyFlags = -1L;

    public DraroTorItemBinding(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private DraroTorItemBinding(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: Guideline from slot 5
        // first, then slots 3, 2, 1, 4 and 6.
        super(bindingComponent, root, 0
        , (Guideline) bindings[5]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (View) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Accepts any variable id as set, keeping nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // There is no view work, so a pass only clears the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the bit and schedules a pass that only clears it again.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
