/*
 * Binds a resolving screen layout with a ResolvingBatteryFloatingView in slot 0 and no variables
 * or expressions. The constructor maps ten slots, hands them to BatteryResolvingBaseBinding in
 * that class's parameter order, clears the tag on the floating view and schedules one pass.
 * executeBindings only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.functions.batterysaver.screeens.ResolvingBatteryFloatingView;
import com.example.antivirus.applock.clean.ui.tallarix.TallaRixResolvingListItemView;

public class TallaRixResolvingBinding3 extends BatteryResolvingBaseBinding{
    /**
     * Slots 1 to 9 are filled by id. Only slot 0, the floating view, has no entry and is found
     * from its binding tag.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Every bit is set when the field is initialised. invalidateAll in the constructor then sets
     * it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.img_snowflakes_big, 1);
        viewIndexMap.put(R.id.guideline15, 2);
        viewIndexMap.put(R.id.title_txt, 3);
        viewIndexMap.put(R.id.count_app_group, 4);
        viewIndexMap.put(R.id.countapp_txt, 5);
        viewIndexMap.put(R.id.separator, 6);
        viewIndexMap.put(R.id.total_app_txt, 7);
        viewIndexMap.put(R.id.resolvinglist, 8);
        viewIndexMap.put(R.id.des_txt, 9);
    }

    public TallaRixResolvingBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Ten slots: the highest mapped index, 9, plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIndexMap));
    }

    // bindings holds the views of the layout, indexed as in viewIndexMap
    private TallaRixResolvingBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 0 goes first as
        // batteryFloatingView, which the base class keeps, followed by slots 4, 5, 9, 2, 1, 8, 6,
        // 3 and 7.
        super(bindingComponent, root, 0, (ResolvingBatteryFloatingView) bindings[0], (LinearLayout) bindings[4], (TextView) bindings[5],
                (TextView) bindings[9], (Guideline) bindings[2], (AppCompatImageView) bindings[1], (TallaRixResolvingListItemView) bindings[8],
                (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[7]);
        // batteryFloatingView is slot 0 and has already been assigned by the super call, so its
        // tag can be cleared here.
        batteryFloatingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
