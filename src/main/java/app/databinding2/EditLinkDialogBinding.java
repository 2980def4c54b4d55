/*
 * Concrete binding for a dialog with a LinearLayout root, two AppCompatEditText fields and two
 * text buttons. mapBindings fills a five-slot array from sViewsWithIds, and the private
 * constructor passes the views to EditTextPairBaseBinding. dirtyFlags is set to 1 at construction
 * and by invalidateAll, both of which call requestRebind. executeBindings clears it to 0, and
 * hasPendingBindings reports whether it is still nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class EditLinkDialogBinding extends EditTextPairBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_title, 1);
        // The four ids take slots 1 to 4 after the root at slot 0, which is why mapBindings is
        // asked for 5 entries.
        sViewsWithIds.put(R.id.edt_link, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_ok, 4);
    }

    public long dirtyFlags = -1L;

    public EditLinkDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private EditLinkDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // edt_link in slot 2 is passed before edt_title in slot 1. The two share a type, so
        // swapping them would compile but fill the wrong base fields.
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[2], (AppCompatEditText) bindings[1],
                (TextView) bindings[3], (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the binding be found again from its root view.
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    /**
     * Marks the whole binding dirty and asks for a rebind; because executeBindings binds nothing,
     * the pass only resets the flag.
     */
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
     * Keeps no value and answers true for every variable id.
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
