/*
 * Concrete binding for a settings row with a ConstraintLayout root, a title, a description, a
 * SwitchCompat and a separator line. mapBindings fills five slots from sViewsWithIds, and the
 * private constructor passes the views to SwitchItemBaseBinding in that class's order. dirtyFlags
 * is set to 1 at construction and by invalidateAll, both of which call requestRebind.
 * executeBindings resets it, and hasPendingBindings returns true while it is nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

public class SettingItemBinding extends SwitchItemBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.description, 2);
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.enable_button, 3);
        // The four ids take slots 1 to 4 after the root in slot 0, so mapBindings is asked for 5
        // entries.
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.sep_line, 4);
    }

    public long dirtyFlags = -1L;

    public SettingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order passed is slots 2, 3, 4, 0, 1: description, switch, line, root, then title. The
        // two TextViews could be swapped without a compile error.
        super(bindingComponent, root, 0, (TextView) bindings[2], (SwitchCompat) bindings[3], (View) bindings[4],
                (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        // contentLayout is assigned by the base constructor, so its tag can only be cleared after
        // super returns.
        contentLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variables are bound; the pass just clears the dirty state.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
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

    /**
     * Returns true for every id; nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
