/*
 * Concrete binding for a list row whose ConstraintLayout root holds an icon, three text views, a
 * checkbox image and an item view. The public constructor collects the views with mapBindings into
 * a seven-slot array. The private constructor passes them to AppListItemBinding2, clears the root
 * tag and schedules a rebind. dirtyFlags is the only mutable state: construction and invalidateAll
 * set it, executeBindings clears it, and hasPendingBindings reads it, each under the instance
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class ItemAppListBinding extends AppListItemBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_app_list_app_icon_img, 1);
        sViewsWithIds.put(R.id.item_app_list_app_name_txt, 2);
        sViewsWithIds.put(R.id.item_app_list_app_size_txt, 3);
        sViewsWithIds.put(R.id.item_app_list_app_date_modified_txt, 4);
        sViewsWithIds.put(R.id.item_app_list_checkbox_img, 5);
        // The six ids occupy slots 1 to 6 with the root at slot 0, so mapBindings is asked for 7
        // entries.
        sViewsWithIds.put(R.id.item_view, 6);
    }

    public long dirtyFlags = -1L;

    public ItemAppListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemAppListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is 4, 1, 2, 3, 5, 6, matching the base constructor rather than the
        // slot numbers. The three TextViews share a type, so a wrong order would still compile.
        // Slot 6 is cast only to View.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (ImageView) bindings[5], (View) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root so it can be retrieved from the view later.
        setRootTag(root);
        // Replaces the initial -1 with a single dirty bit before the first rebind is scheduled.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nothing is bound from variables; the pass only resets the dirty state to 0.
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

    /**
     * Reads the flag under the same lock used by the writers, so a pending state set on another
     * thread is seen.
     */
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
     * Returns true for every variable id without storing the value.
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
