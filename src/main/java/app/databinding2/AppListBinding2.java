/*
 * Binds the app list screen layout to BaseAppListBinding. The public constructor has
 * ViewDataBinding.mapBindings collect eleven views: the ConstraintLayout root at slot 0 and ten
 * views matched by id at slots 1 to 10. It then passes them to the base constructor. The binding
 * has no variables or observed fields, so pendingFlags is its only state. The constructor and
 * invalidateAll set it to 1 and call requestRebind, hasPendingBindings reports it, and
 * executeBindings resets it to 0 without touching any view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;

public class AppListBinding2 extends BaseAppListBinding {

    /**
     * Dirty bits for the next rebind. The constructor body replaces this all-ones start value with
     * 1 before it calls requestRebind.
     */
    public long pendingFlags = -1L;

    /**
     * Maps each layout view id to its slot in the array that mapBindings returns. Slot 0 is not
     * listed because it holds the root.
     */
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.app_list_constrain_cl, 1);
        viewIndexes.put(R.id.app_list_title_txt, 2);
        viewIndexes.put(R.id.app_list_size_sort_txt, 3);
        viewIndexes.put(R.id.app_list_name_sort_txt, 4);
        viewIndexes.put(R.id.app_list_app_manger_rv, 5);
        viewIndexes.put(R.id.app_list_empty_constrain, 6);
        viewIndexes.put(R.id.app_list_app_empty_txt, 7);
        viewIndexes.put(R.id.app_list_viewgroup_progress_bar_cl, 8);
        viewIndexes.put(R.id.app_list_progress_bar_img, 9);
        viewIndexes.put(R.id.app_list_uninstall_btn, 10);
    }

    public AppListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 11 must be one more than the highest index in viewIndexes, 10. A smaller
        // count leaves no room in the array for that view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndexes));
    }

    private AppListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot order: slot 7 goes first
        // and slot 8 goes last. Each cast must match the view type in the layout, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[7], (RecyclerView) bindings[5], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[6], (TextView) bindings[4], (ImageView) bindings[9], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[10], (ConstraintLayout) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The lock keeps the flag write consistent with reads in hasPendingBindings and
        // executeBindings, which also synchronize on this binding.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }
}
