/*
 * Binds a checklist row that holds an app icon, a name, a header-state icon, a check box and a
 * divider. The public constructor asks the data-binding runtime to gather the layout's views into
 * a six-slot array using the viewIds table, and the private constructor casts each slot and passes
 * it to the superclass. A single dirtyFlags value tracks whether a rebind is pending. It is set to
 * 1 on construction and by invalidateAll, cleared by executeBindings, and read by
 * hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class AppCheckListItemBinding extends AppCheckListItemBaseBinding  {

    /**
     * Gives the row's views slots 1 to 5; slot 0 is not listed here and holds the root
     * RelativeLayout.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.iv_app_icon, 1);
        viewIds.put(R.id.tv_app_name, 2);
        viewIds.put(R.id.iv_header_state, 3);
        viewIds.put(R.id.iv_check_box, 4);
        viewIds.put(R.id.divider, 5);
    }


    public AppCheckListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the five mapped views plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private AppCheckListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the divider in slot 5 comes first.
        super(bindingComponent, root, 0, (View) bindings[5]
            , (ImageView) bindings[1], (ImageView) bindings[4]
            , (ImageView) bindings[3], (TextView) bindings[2]
            );

        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings, which resets dirtyFlags to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }


    @Override
    public boolean setVariable (int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is registered and no field
        // change ever triggers a rebind.
        return false;
    }

}
