/*
 * Binds a CardView-rooted card that holds four icons, six labels and two text buttons. mapBindings
 * uses the static id table to put each child view into an array slot. The private constructor
 * hands those slots to the superclass in that superclass's parameter order, then tags the root and
 * marks the binding dirty. No variables or observable fields are tracked, so a binding pass only
 * clears mDirtyFlags, and hasPendingBindings reports on that flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class AppCardsBinding extends BaseAppCardsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each child id to its slot in the array that mapBindings returns. Slot 0 belongs to
        // the root, so these eleven ids take slots 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon3_app_img, 1);
        sViewsWithIds.put(R.id.icon_app_img, 2);
        sViewsWithIds.put(R.id.title_app_txt, 3);
        sViewsWithIds.put(R.id.name_app_txt, 4);
        sViewsWithIds.put(R.id.skip_all_btn, 5);
        sViewsWithIds.put(R.id.show_more_btn, 6);
        sViewsWithIds.put(R.id.icon1_app_img, 7);
        sViewsWithIds.put(R.id.icon2_app_img, 8);
        sViewsWithIds.put(R.id.name_app_1, 9);
        sViewsWithIds.put(R.id.name_app_2, 10);
        sViewsWithIds.put(R.id.name_app_3, 11);
    }

    public AppCardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: the root plus eleven mapped ids. A new id needs a table entry
        // and a larger count, or its slot falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private AppCardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. So the first ImageView
        // is slot 7 (icon1_app_img) and the last TextView is slot 3 (title_app_txt).
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is ever set. It replaces the all-ones initial value, which the field
            // initializer wrote just before the constructor body reached this call.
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
        synchronized (this) {
            // Nothing is bound, so the pass only clears the flag, and hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
