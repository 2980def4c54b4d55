/*
 * Binds one app cache list item layout without binding any data to it. The constructor finds seven
 * views, hands six of them to the base class, clears the root's tag, attaches this binding to the
 * root and schedules a pass. dirtyFlags is guarded by this object's lock. It holds bit 0x1 from
 * construction or invalidateAll until executeBindings clears it. hasPendingBindings reports
 * whether any bit is still set.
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

public class AppCacheItemBinding extends AppCacheItemBindingBase {

    /**
     * Id-to-slot map for mapBindings; slot 0, the root ConstraintLayout, has no id entry here.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.item_app_cache_app_icon_img, 1);
        viewIdMap.put(R.id.item_app_cache_app_name_txt, 2);
        viewIdMap.put(R.id.item_app_cache_app_cache_size_txt, 3);
        viewIdMap.put(R.id.item_app_cache_app_date_modified_txt, 4);
        viewIdMap.put(R.id.item_app_cache_checkbox_img, 5);
        viewIdMap.put(R.id.item_view, 6);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until the constructor runs.
     */
    public long dirtyFlags = -1L;

    public AppCacheItemBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private AppCacheItemBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root, Object[] bindings) {
        // Views reach the base constructor in its own order (slots 3, 4, 1, 2, 5, 6), not slot
        // order. The root in slot 0 is used only to clear its tag.
        super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[5]
        , (View) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports it as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // There is no view update to run, so a pass only clears the flags, which exist just for
        // hasPendingBindings.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Re-arms the bit and schedules a pass, which only clears it again.
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
