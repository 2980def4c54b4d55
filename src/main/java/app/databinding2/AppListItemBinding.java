/*
 * Binds an APK list row inside a ConstraintLayout root: an icon, name and version texts, a
 * checkbox image and an item view. The runtime collects the views into a six-slot array guided by
 * viewIds, and the private constructor casts and forwards them. The root's plain tag is cleared
 * before this binding is attached to it. dirtyFlags is the only mutable state: construction and
 * invalidateAll set it to 1 and request a rebind, and executeBindings only clears it, because no
 * expressions are bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class AppListItemBinding extends AppListItemBaseBinding  {

    /**
     * Gives each child view ID a slot from 1 to 5; slot 0 of the array is the ConstraintLayout
     * root.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Every access inside this class after the initializer holds this object's lock.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.item_apk_list_app_icon_img, 1);
        viewIds.put(R.id.item_apk_list_app_name_txt, 2);
        viewIds.put(R.id.item_apk_list_app_version_txt, 3);
        viewIds.put(R.id.item_apk_list_checkbox_img, 4);
        viewIds.put(R.id.item_view, 5);
    }


    public AppListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private AppListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slots are passed in ascending order from 1 to 5, matching the superclass
        // parameters.
        super(bindingComponent, root, 0, (ImageView) bindings[1]
            , (TextView) bindings[2], (TextView) bindings[3]
            , (ImageView) bindings[4], (View) bindings[5]
            );

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }


    /**
     * Returns true for any id and keeps nothing.
     */
    @Override
    public boolean setVariable (int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
