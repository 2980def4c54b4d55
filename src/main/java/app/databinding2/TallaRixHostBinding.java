/*
 * Holds a host layout whose ConstraintLayout root contains one FragmentContainerView with id
 * cpu_cooler_host_fragment. mapBindings fills a two-slot array: the root in slot 0 and the
 * container in slot 1, and only the container goes to the base class. With no variables or
 * observed fields, each rebind only resets dirtyFlags, whether it is requested at construction or
 * by invalidateAll. hasPendingBindings therefore returns true just until that rebind runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.antivirusmaster.oneboostcleaner.R;

public class TallaRixHostBinding extends FragmentHostBinding2 {

    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();

        // Slot 1 must stay below the count of 2 passed to mapBindings.
        viewIds.put(R.id.cpu_cooler_host_fragment, 1);
    }

    public TallaRixHostBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private TallaRixHostBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0,

                (FragmentContainerView) objArr[1]);

        this.dirtyFlags = -1L;

        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        // The root is not kept in a field; only its binding tag is cleared before setRootTag
        // stores this binding on the view.
        constraintLayout.setTag(null);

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
