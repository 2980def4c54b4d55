/*
 * Binds a popup card layout that has no variables or expressions. The constructor maps four view
 * slots, hands them to the superclass and schedules one binding pass. executeBindings only clears
 * dirtyFlags, so that pass just ends the pending state that hasPendingBindings reports.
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

public class CardPopupBinding extends CardBindingBase{
    /**
     * Slots 1 to 3 are filled by id. Slot 0 has no entry and is found through its binding tag.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.cv_popup, 1);
        viewIndexMap.put(R.id.belrilio_popup_menu_ignore_list_txt, 2);
        viewIndexMap.put(R.id.belrilio_popup_menu_white_list_txt, 3);
    }

    public CardPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexMap));
    }

    // bindings holds the views of the layout, indexed as in viewIndexMap
    private CardPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);
        contentLayout.setTag(null);
        setRootTag(root);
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
        // True from construction until the first executeBindings, and again after each
        // invalidateAll until the next pass.
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock that executeBindings takes to clear the flags, so a set and a clear
        // never interleave.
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
