/*
 * Maps a layout into a two-slot array, with slot 1 found by its id and slot 0 the root
 * LinearLayout, and passes the TextView to SettingsBinding. No expressions are bound: the
 * constructor and invalidateAll set pendingBits and request a rebind, and executeBindings only
 * clears it. hasPendingBindings is therefore true just until that pass runs.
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

public class SettingsBindingImpl extends SettingsBinding {

    public long pendingBits = -1;

    @Nullable
    public final static SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The only id; its slot 1 must stay below the array length 2 used in the constructor.
        viewIdMap.put(R.id.tv_settings                   , 1);
    }


    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent
                                     , @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView)bindings[1]     // settings
        );

        ((LinearLayout) bindings[0]).setTag(null);
        // Links the root to this binding after slot 0's tag is reset.
        setRootTag(root);

        synchronized (this) {
            pendingBits = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing to update, so clearing the mask is the whole pass.
        synchronized (this) {
            pendingBits = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingBits != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value, since nothing is bound.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingBits = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
