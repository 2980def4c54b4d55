/*
 * Binds a layout with one header TextView inside a ConstraintLayout and no variables. The
 * constructor maps two slots, passes them to the superclass, clears the tag on rootLayout and
 * schedules a pass that only clears dirtyFlags.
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

public class HeaderTextBinding extends TitleBindingBase{
    /**
     * Only the header text is mapped by id, to slot 1. Slot 0 comes from its binding tag.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.header_text, 1);
    }

    public HeaderTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: index 1 plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIndexMap));
    }

    // bindings holds the views of the layout, indexed as in viewIndexMap
    private HeaderTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1, so hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Uses the lock that executeBindings also takes, so a set and a clear never overlap.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue ) {
            return true;
    }

}
