/*
 * Concrete binding for a LinearLayout root holding a CardView and a TextView. mapBindings fills a
 * three-slot array, and the private constructor passes the views to CardItemBaseBinding, clears
 * the root tag and registers the binding on the root. dirtyFlags is set to 1 at construction and
 * by invalidateAll, each followed by requestRebind. executeBindings resets it, and
 * hasPendingBindings reports whether it is still set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class SkipButtonBinding extends CardItemBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_skip, 1);
        // Two ids in slots 1 and 2 plus the root in slot 0 give the 3 entries requested from
        // mapBindings.
        sViewsWithIds.put(R.id.tv_skip, 2);
    }

    public long dirtyFlags = -1L;

    public SkipButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SkipButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the card in slot 1, then the root in slot 0, then the text in slot 2, following
        // the base constructor's order.
        super(bindingComponent, root, 0, (CardView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        // contentLayout comes from the base constructor, so this runs only after super.
        contentLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nothing to bind; the pass only clears the flag.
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
     * Reports every id as accepted while keeping no value.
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
