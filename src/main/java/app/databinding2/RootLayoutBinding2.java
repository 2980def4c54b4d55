/*
 * Minimal binding over a layout with no id'd views: mapBindings fills a one-slot array whose slot
 * 0 must be a ConstraintLayout. That view's tag is cleared and setRootTag links the root to this
 * binding. pendingBits is set to 1 at construction and by invalidateAll, each time followed by
 * requestRebind. executeBindings only clears it, which is all that hasPendingBindings reports.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RootLayoutBinding2 extends DataBindingBase {

    public long pendingBits = -1;

    public RootLayoutBinding2(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent,root
                , ViewDataBinding.mapBindings(_bindingComponent, root, 1, null, null));
    }

    private RootLayoutBinding2(DataBindingComponent _bindingComponent, View _root, Object[] objects) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(_bindingComponent, _root, 0);
        ((ConstraintLayout) objects[0]).setTag(null);
        setRootTag(_root);
        synchronized(this) {pendingBits = 0x01L;}
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return pendingBits != 0;
        }
    }

    @Override
    public void executeBindings() {synchronized(this) {pendingBits = 0L;}}

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {return false;}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {return true;}

    @Override
    public void invalidateAll() {synchronized(this) {pendingBits = 0x01L;}requestRebind();}
}
