/*
 * Binds the app-lock setting dialog, whose RelativeLayout root holds a card and a text view.
 * viewIds assigns the two views to slots 1 and 2, the runtime fills a three-slot array from the
 * root, and the private constructor passes the card and the text to the superclass before tagging
 * the root with this binding. From then on, dirtyFlags alone records whether a rebind is due.
 * executeBindings has nothing to apply beyond clearing it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class AppLockSettingDialogBinding extends CardTextBindingBase  {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.applock_manager_setting_dialog_cv_setting, 1);
        viewIds.put(R.id.applock_manager_setting_dialog_tv_setting, 2);
    }


    public AppLockSettingDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped views; a higher slot number in viewIds would
        // need this count raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private AppLockSettingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[1]
            , (TextView) bindings[2]);

        ((RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while dirtyFlags is nonzero, that is, from construction or invalidateAll until
     * executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }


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

    /**
     * Always false, since no observable is watched and nothing here asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
