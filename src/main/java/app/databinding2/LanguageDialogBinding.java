/*
 * Binds the language dialog layout. It has a LinearLayout root at slot 0 and five views found by
 * id at slots 1 to 5. These are passed to BaseLanguageDialogBinding in the order cancel button,
 * guideline, OK button, list, title. There are no variables or observed fields, so the only state
 * is pendingFlags. The constructor and invalidateAll set it to 1, hasPendingBindings reports it,
 * and executeBindings clears it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.R;

public class LanguageDialogBinding extends BaseLanguageDialogBinding {

    public long pendingFlags = -1L;

    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // This id comes from a different R class than the four entries below. If it does not match
        // the title view's id in this layout, slot 1 stays null.
        viewIndexes.put(R.id.textView, 1);
        viewIndexes.put(com.antivirusmaster.oneboostcleaner.R.id.rv_language, 2);
        viewIndexes.put(com.antivirusmaster.oneboostcleaner.R.id.cancel_button, 3);
        viewIndexes.put(com.antivirusmaster.oneboostcleaner.R.id.ok_button, 4);
        viewIndexes.put(com.antivirusmaster.oneboostcleaner.R.id.guideline11, 5);
    }

    public LanguageDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above, the highest at index 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }

    private LanguageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match each view's class in the layout. Slot 5 must be a Guideline and
        // slot 2 a RecyclerView.
        super(bindingComponent, root, 0, (TextView) bindings[3], (Guideline) bindings[5], (TextView) bindings[4], (RecyclerView) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }
}
