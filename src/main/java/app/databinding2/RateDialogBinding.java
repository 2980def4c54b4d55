/*
 * Binds a rating card with a close image, an icon, two texts, two button views, two emoji images
 * and two label texts, all found by id and passed to the parent. No data is bound. Construction
 * maps eleven slots, clears the card root's tag and sets dirtyFlags to 1. executeBindings only
 * clears the flags, so the pending state lasts from each invalidate until the next pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class RateDialogBinding extends ToolbarBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.close, 1);
        // This id comes from a library's R class rather than the app's; mapBindings still looks it
        // up by value.
        sViewIds.put(androidx.media.R.id.icon, 2);
        sViewIds.put(R.id.txt_rate_our_service, 3);
        sViewIds.put(R.id.txt_are_you_satisfied, 4);
        sViewIds.put(R.id.btn_bad, 5);
        sViewIds.put(R.id.btn_love_it, 6);
        sViewIds.put(R.id.emoji_sad, 7);
        sViewIds.put(R.id.emoji_smile, 8);
        sViewIds.put(R.id.txt_bad, 9);
        // Slots 1 to 10 are found by id; slot 0 is the card root.
        sViewIds.put(R.id.txt_love_it, 10);
    }

    public RateDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewIds));
    }
    private RateDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from slot order: slots 5, 6, 1, 7, 8, 2, 4, 9, 10, then 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests the first pass.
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
        // No observed fields, matching the 0 given to the parent.
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing bound, the pass is just clearing the flags under the lock.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
