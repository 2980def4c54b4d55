/*
 * Binds a layout whose root is a ResolvingTallaRixFloatingView and binds no data to it. The
 * constructor finds six views: two ImageViews, a Guideline, a title TextView, a
 * TallaRixResolvingListItemView and the root. It passes all six to the base class, clears the
 * root's tag through floatingView and attaches this binding to the root. dirtyFlags is guarded by
 * this object's lock. It holds 0x1 from construction or invalidateAll until executeBindings clears
 * it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.functions.tallarix.screens.ResolvingTallaRixFloatingView;
import com.example.antivirus.applock.clean.ui.tallarix.TallaRixResolvingListItemView;

public class TallaRixResolvingBinding2 extends TallaRixResolvingBindingBase {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Ids fill slots 1 to 5; slot 0 is the root floating view, which has no id entry.
        viewIdMap.put(R.id.img_snowflakes, 1);
        viewIdMap.put(R.id.img_snowflakes_big, 2);
        viewIdMap.put(R.id.guideline15, 3);
        viewIdMap.put(R.id.title_txt, 4);
        viewIdMap.put(R.id.resolvinglist, 5);
    }

    public long dirtyFlags = -1L;

    public TallaRixResolvingBinding2(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        // Six slots, indices 0 to 5, one for each view the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private TallaRixResolvingBinding2(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root, Object[] bindings) {
        // Order follows the base constructor: root, guideline (slot 3), the two images (slots 1
        // and 2), the list view (slot 5), then the title (slot 4).
        super(bindingComponent, root, 0
        , ((ResolvingTallaRixFloatingView) bindings[0])
        , ((Guideline) bindings[3])
        , ((ImageView) bindings[1])
        , ((ImageView) bindings[2])
        , ((TallaRixResolvingListItemView) bindings[5])
        , ((TextView) bindings[4]));
        // floatingView holds the slot 0 root, so this clears the root's tag before setRootTag
        // attaches the binding.
        floatingView.setTag(null);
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
        // Any variable id counts as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // There are no view updates, so a pass only clears the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the bit and schedules a pass that only clears it again.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
