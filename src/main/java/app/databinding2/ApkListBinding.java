/*
 * Gives typed access to the APK list screen's views, with no binding variables or expressions. The
 * public constructor has ViewDataBinding.mapBindings fill a nine-slot array: slot 0 is the root
 * and slots 1 to 8 are the views listed in viewIds. The private constructor passes those slots to
 * the base class. Construction marks the binding dirty and requests a rebind, and executeBindings
 * then only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;

public class ApkListBinding extends ApkListBindingBase {

    /**
     * Maps each layout id to its array slot. Every slot must stay below the count of 9 passed to
     * mapBindings, or the array would be too short for it.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * Pending-rebind marker that is read and written under the instance lock. It is 1 after
     * construction or invalidateAll and 0 once executeBindings has run.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();

        viewIds.put(R.id.apk_list_apk_list_rv, 1);
        viewIds.put(R.id.apk_list_empty_constrain, 2);
        viewIds.put(R.id.apk_list_apk_empty_txt, 3);
        viewIds.put(R.id.apk_list_viewgroup_progress_bar_cl, 4);
        viewIds.put(R.id.apk_list_progress_bar_img, 5);
        viewIds.put(R.id.apk_list_viewgroup_button_ll, 6);
        viewIds.put(R.id.apk_list_install_btn, 7);
        viewIds.put(R.id.apk_list_clean_btn, 8);
    }

    public ApkListBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private ApkListBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The casts select slots by index, so each cast must match the view at that slot; for
        // example, slot 1 is the RecyclerView. A wrong type fails with ClassCastException during
        // construction.
        super(dataBindingComponent, view, 0,

                (TextView) objArr[3], (RecyclerView) objArr[1], (TextView) objArr[8], (ConstraintLayout) objArr[2], (TextView) objArr[7], (ImageView) objArr[5], (LinearLayout) objArr[6], (ConstraintLayout) objArr[4]);

        this.dirtyFlags = -1L;

        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);

        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object setCompound) {
        // Returns true for any id and stores nothing, since no view here depends on a variable.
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
