/*
 * Binds the app lock setup layout. The constructor gathers its views into an array with
 * ViewDataBinding.mapBindings, hands them to the superclass and marks the binding dirty. On each
 * pass with bit 1 of dirtyFlags set, executeBindings makes three WindowInsetsBinder calls on
 * lockButton, recyclerView and listContainer, then sets insetsApplied. invalidateAll sets the bit
 * and executeBindings clears it, both under the object lock.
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
import app.binding.adapters.WindowInsetsBinder;

public class AppLockSetupBinding2 extends AppLockSetupBaseBinding{
    /**
     * Maps view ids to their slot in the bindings array. Slots 4 to 10 are filled by id; slots 0
     * to 3 have no entry, so mapBindings fills them from the views' binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    // false on the first binding pass, true afterwards
    public boolean insetsApplied;
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.view_bg, 4);
        viewIndexMap.put(R.id.back_button, 5);
        viewIndexMap.put(R.id.applock_setup_screen_action_bar_tv_title, 6);
        viewIndexMap.put(R.id.appbar, 7);
        viewIndexMap.put(R.id.applock_setup_screen_appbar_big_icon, 8);
        viewIndexMap.put(R.id.appbar_content, 9);
        viewIndexMap.put(R.id.progress_bar, 10);
    }

    public AppLockSetupBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The array length of 11 is the highest slot in viewIndexMap, 10, plus one. A view added
        // at a higher slot needs this count raised too.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIndexMap));
    }

    // bindings holds the views of the layout, indexed as in viewIndexMap
    private AppLockSetupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (LinearLayout) bindings[9], (TextView) bindings[6], (ImageView) bindings[8],
                (ImageView) bindings[5], (TextView) bindings[3], (ImageView) bindings[10], (RecyclerView) bindings[2], (LinearLayout) bindings[1],
                (View) bindings[4]);
        lockButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        listContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // Snapshot and clear together under the lock. An invalidateAll that arrives while the
        // calls below run then sets the bit again and causes another pass, instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;;
        }
        if ((dirtyFlags & 1L) != 0) {
            WindowInsetsBinder.applyMarginInsets(lockButton, false, false, false, insetsApplied, false, false, false, true);
            WindowInsetsBinder.applyPaddingInsets(recyclerView, false, false, false, insetsApplied, false, false, false, true);
            WindowInsetsBinder.applyMarginInsets(listContainer, false, insetsApplied, false, false, false, true, false, false);
        }
        // Runs only after all three calls, so they all see the same insetsApplied within one pass:
        // false on the first pass and true on every later one.
        if ((dirtyFlags & 1L) != 0) {
            insetsApplied = true;
            insetsApplied = true;
            insetsApplied = true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue ) {
            return true;
    }

}
