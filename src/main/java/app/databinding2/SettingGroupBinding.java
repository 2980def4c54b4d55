/*
 * Holds a settings group row's views: a ConstraintLayout root, a CardView and a text view, with no
 * binding variables. mapBindings fills a three-slot array, and the constructor passes slots 1, 0
 * and 2 to the base class, so the root is handed to the base class too. Construction and
 * invalidateAll each request a rebind that only resets dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class SettingGroupBinding extends CardRowBaseBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();

        viewIds.put(R.id.setting_group, 1);
        viewIds.put(R.id.setting_txt, 2);
    }

    public SettingGroupBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private SettingGroupBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0, the root, sits between the card and the text because that is the base
        // constructor's parameter order.
        super(dataBindingComponent, view, 0,

                (CardView) objArr[1], (ConstraintLayout) objArr[0], (TextView) objArr[2]

        );

        this.dirtyFlags = -1L;

        this.constraintLayout.setTag(null);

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
        // No field is observed, so nothing outside invalidateAll schedules a rebind.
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
            // Nonzero from construction or invalidateAll until executeBindings clears it.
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
