/*
 * Holds the views of the ignore-list dialog layout: a LinearLayout root, a CardView and a text
 * view. mapBindings fills a three-slot array, with slot 0 as the root and slots 1 and 2 as the ids
 * in viewIds; both child slots go to the base class. There are no variables or expressions, so the
 * rebind requested at construction only resets dirtyFlags.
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

public class IgnoreListDialogBinding extends CardBaseBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();

        viewIds.put(R.id.lock_notification_main_screen_ignore_list_dialog, 1);
        viewIds.put(R.id.tv_ignore_list, 2);
    }

    public IgnoreListDialogBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private IgnoreListDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0,

                (CardView) objArr[1], (TextView) objArr[2]);

        this.dirtyFlags = -1L;

        LinearLayout linearLayout = (LinearLayout) objArr[0];
        // The root's tag is cleared after mapBindings has used it to locate the root.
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
        // Returning false reports that no tracked field changed, so no rebind is scheduled.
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
            // Marks the binding dirty, so hasPendingBindings reports true until the requested
            // rebind runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
