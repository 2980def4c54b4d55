/*
 * Binds a ConstraintLayout section that contains a title, a FrameLayout trigger button, an icon
 * and a RecyclerView of items. Unlike the passive bindings, its pass does real work. It takes the
 * dirty flags under the lock, applies padding insets to the root through WindowInsetsBinder, then
 * sets setShown, so the first pass and later passes send different arguments. Each pass runs only
 * when invalidateAll has set bit 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.WindowInsetsBinder;

/**
 * Binds a ConstraintLayout-rooted section and keeps the root as a field so executeBindings can
 * pass it to WindowInsetsBinder.
 */
public class TriggerAdItemsBinding extends FileListBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This first id comes from the library R class imported above. The remaining three use the
        // fully qualified app R class.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.trigger_ad_btn, 2);
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.trigger_ad_icon, 3);
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.items_rv, 4);
    }
    // false until the first binding pass has run
    public boolean setShown;
    @NonNull
    public final ConstraintLayout mboundView0;

    public TriggerAdItemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TriggerAdItemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The RecyclerView in slot 4 is the first argument; the title, trigger button and icon
        // follow in slot order 1 to 3.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (AppCompatImageView) bindings[3]
        );
        // The root is kept in mboundView0, so executeBindings can reach it without looking it up
        // again.
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = rootLayout;
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared inside the lock, and the work happens outside it.
            // An invalidateAll that arrives during the work sets bit 0 again and schedules another
            // pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1) != 0) {
            // Runs on each pass that finds bit 0 set, so every invalidateAll re-applies the insets
            // to the root.
            WindowInsetsBinder.applyPaddingInsets(this.mboundView0, false, this.setShown, false, false, false, true, false, false);
        }
        // Flipped after the call, so applyPaddingInsets sees false on the first pass and true on every
        // later one; swapping these two blocks would lose the false.
        if ((dirtyFlags & 0x1) != 0) {
            this.setShown = true;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
