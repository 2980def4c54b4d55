/*
 * Binds a popup whose root LinearLayout holds two text views mapped to slots 1 and 2. Unlike the
 * other bindings here, the root in slot 0 is also passed to the base as container. After the base
 * is set up, the root's tag is replaced by this binding, and invalidateAll schedules a rebind.
 * That rebind only clears mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopupBinding extends PopupBindingBase {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.popup_forgot_password_txt, 1);
        // Slot 2 is the second text view, and slot 1 is the forgot-password text.
        sViewsWithIds.put(com.antivirusmaster.oneboostcleaner.R.id.popup_sample_hidden_txt, 2);
    }

    public PopupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 3 holds the root and the two text views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root itself, so container and the root are the same view.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                );
        // Clears the root's tag through container, which is the same view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set. This is true right after construction
        // because of invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
