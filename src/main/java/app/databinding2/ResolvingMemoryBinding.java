/*
 * Binds a layout whose root is a custom floating view, holding an image, a guideline, several text
 * views, a group layout and a custom list-item view, all passed to the parent by type.
 * Construction maps ten slots, clears the root tag and sets dirtyFlags to 1. No data is bound:
 * executeBindings only zeroes the flags, ending the pending state that hasPendingBindings reports
 * after each invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class ResolvingMemoryBinding extends ResolvingMemoryBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // Slots 1 to 9 are found by id; slot 0 is the root itself.
        sViewIds.put(R.id.img_snowflakes_big, 1);
        sViewIds.put(R.id.guideline15, 2);
        sViewIds.put(R.id.title_txt, 3);
        sViewIds.put(R.id.count_app_group, 4);
        sViewIds.put(R.id.countapp_txt, 5);
        sViewIds.put(R.id.separator, 6);
        sViewIds.put(R.id.total_app_txt, 7);
        sViewIds.put(R.id.resolvinglist, 8);
        sViewIds.put(R.id.des_txt, 9);
    }

    public ResolvingMemoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewIds));
    }
    private ResolvingMemoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 goes first, then slots 4, 5, 9, 2, 1, 8, 6, 3 and 7 in the parent's
        // order.
        super(bindingComponent, root, 0
            , (com.example.antivirus.applock.clean.functions.pelnonex.screens.ResolvingMemoryFloatingView) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.example.antivirus.applock.clean.ui.tallarix.TallaRixResolvingListItemView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // bindings[0] holds the root. Its tag is cleared here because mapBindings uses it to
        // locate the root.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, matching the count of 0 passed up.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so the pass only clears the flags under the lock.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
