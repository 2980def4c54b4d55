/*
 * Holds the app-lock list item's views for a layout with no binding variables. mapBindings fills a
 * two-slot array: the LinearLayout root goes in slot 0, and the image with id
 * item_app_lock_checkbox goes in slot 1, which is passed to the base class. The constructor flags
 * a pending rebind and requests it, and that rebind only resets dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class AppLockItemBinding extends ImageBaseBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * Nonzero means a rebind is pending. hasPendingBindings reports true until executeBindings
     * sets it back to 0.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();

        viewIds.put(R.id.item_app_lock_checkbox, 1);
    }

    public AppLockItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private AppLockItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0,

                (ImageView) objArr[1]);

        this.dirtyFlags = -1L;

        LinearLayout linearLayout = (LinearLayout) objArr[0];
        // Clears the root's tag, which mapBindings used to locate it.
        linearLayout.setTag(null);

        setRootTag(view);

        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object setCompound) {
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
