/*
 * Binds a confirmation layout whose title text shows the name of an AppEntity view model; the
 * icon, message, guideline and two buttons are only looked up and handed to the parent.
 * setVariable with id 1 stores the model and sets bit 0, invalidateAll sets bit 1, and
 * executeBindings reads and clears both bits under the lock before copying the name into the
 * title. The title is rewritten on any pass where either bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

public class ConfirmDialogBinding extends ViewModelBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // Slots 2 to 6 are found by id; slot 0 is the root layout and slot 1 the title, both
        // tagged and cleared in the constructor.
        sViewIds.put(R.id.icon_app, 2);
        sViewIds.put(com.applovin.sdk.R.id.message, 3);
        sViewIds.put(R.id.guideline, 4);
        sViewIds.put(R.id.cancel_button, 5);
        sViewIds.put(R.id.ok_button, 6);
    }

    public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-rebind bit and bit 0 is left for setVariable, so the first
                // pass runs with 0x2 alone.
                dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false so the caller can tell it was
        // ignored.
        if (1 == variableId) {
            this.viewModel = (app.model.AppEntity) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            // Observers of property 1 are told of the change before the rebind is requested.
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelName = null;
        // The model is read once after the flags are taken, so this pass uses a single model
        // throughout.
        app.model.AppEntity viewModel = this.viewModel;

        // The mask 0x3 covers both bits, so flags of 0x2 from invalidateAll alone still enter;
        // with no model set, the name stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelName = viewModel.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // After setVariable(1, app) the flags are 0x1 and the title gets app.name; with a null
            // model it gets null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxViewModelName);
        }
    }
    // dirty flag: bit 0 marks a new view model, bit 1 a full rebind
    public  long dirtyFlags = 0xffffffffffffffffL;
}
