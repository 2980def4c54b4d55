/*
 * Binds a toolbar-and-list layout and applies window-inset margin and padding to its title, root
 * and list on each rebind. mapBindings fills a seven-slot array: slot 0 is the root kept in
 * rootLayout, slots 1 and 2 are found by their binding tags, and slots 3 to 6 come from the ids in
 * viewIds. The constructor clears those tags and requests a rebind. executeBindings snapshots and
 * clears dirtyFlags under the lock and calls WindowInsetsBinder when bit 1 was set. It then sets
 * active, so later passes report the previous value as true.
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

import app.binding.adapters.WindowInsetsBinder;

import com.antivirusmaster.oneboostcleaner.R;

public class ProgressToolbarBinding extends RecyclerListBaseBinding {
    @Nullable
    public static final SparseIntArray viewIds;
    // Previous value of the inset flags; false on the first binding, true afterwards.
    public boolean active;
    public long dirtyFlags;

    /**
     * The ConstraintLayout root from slot 0, kept here because executeBindings gives it inset
     * padding.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.back_btn, 4);
        viewIds.put(R.id.textView16, 5);
        viewIds.put(R.id.progress_bar, 6);
    }

    public ProgressToolbarBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private ProgressToolbarBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0,

                (ImageView) objArr[4], (TextView) objArr[2], (ImageView) objArr[6], (RecyclerView) objArr[1], (TextView) objArr[5], (LinearLayout) objArr[3]);

        this.dirtyFlags = -1L;

        // Clears the binding tags that mapBindings read from the title, root and list.
        this.titleTxt.setTag(null);

        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);

        this.recyclerList.setTag(null);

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
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only bit 1 matters. After construction or invalidateAll the snapshot is 1 and the three
        // inset calls run; otherwise it is 0 and they are skipped.
        long usedInGoneCaseFlag = j & 1L;

        if ((usedInGoneCaseFlag & 1) != 0) {

            WindowInsetsBinder.applyMarginInsets(titleTxt,
                    false,
                    false,
                    false,
                    active,
                    false,
                    false,
                    false,
                    true
            );

            // The root's padding call pairs active in slot 2 with true in slot 6, while the title
            // and list calls pair slot 4 with slot 8. On the first pass, each pair is false then
            // true.
            WindowInsetsBinder.applyPaddingInsets(rootLayout,
                    false,
                    active,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false
            );

            WindowInsetsBinder.applyPaddingInsets(recyclerList,
                    false,
                    false,
                    false,
                    active,
                    false,
                    false,
                    false,
                    true
            );

        }
        if ((usedInGoneCaseFlag & 1) != 0) {
            // Set after the calls, so the first pass passes false. The next two blocks repeat the
            // same test and keep it true.
            active = true;

        }
        if ((usedInGoneCaseFlag & 1) != 0) {
            active = true;

        }
        if ((usedInGoneCaseFlag & 1) != 0) {
            active = true;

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
