/*
 * Maps a layout's views into a thirteen-slot array, passes them cast to IntruderListBinding, and
 * adjusts window insets on the list and footer. viewIdMap fills slots 3 to 12; mapBindings fills
 * slots 0 to 2 without it, with slot 0 the root, 1 the footer and 2 the list. Bit 0 of pendingBits
 * is set at construction and by invalidateAll, then consumed by executeBindings under the object
 * lock. dirtyFlag turns true after the first inset pass and is fed back into later calls.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.WindowInsetsBinder;

import com.antivirusmaster.oneboostcleaner.R;

public class IntruderListBindingImpl extends IntruderListBinding {

    /**
     * Only bit 0x1 is tested; accesses after construction hold this object's lock.
     */
    public long pendingBits = -1;
    /**
     * False for the first inset pass, true for every later one.
     */
    public boolean dirtyFlag;

    @Nullable
    public final static SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot numbers must stay below the array length 13 passed to mapBindings.
        viewIdMap.put(R.id.view_bg                                     , 3);
        viewIdMap.put(R.id.back_button                                 , 4);
        viewIdMap.put(R.id.list_intruder_screen_action_bar_tv_title    , 5);
        viewIdMap.put(R.id.delete_button                               , 6);
        viewIdMap.put(R.id.setting_button                              , 7);

        viewIdMap.put(R.id.appbar                                      , 8);
        viewIdMap.put(R.id.image_in_appbar                             , 9);
        viewIdMap.put(R.id.appbar_content                              , 10);
        viewIdMap.put(R.id.progress_bar                                , 11);

        viewIdMap.put(R.id.list_intruder_screen_no_snoopers_found_layout, 12);
    }


    public IntruderListBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // 13 is the highest slot, 12, plus one; null means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private IntruderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow IntruderListBinding's parameter order, not slot order; a view of another
        // type in a slot fails here with ClassCastException before any field is set.
        super(bindingComponent, root, 0
                , (ConstraintLayout)bindings[8]     // appbar
                , (LinearLayout)bindings[10]        // appbarContent
                , (ImageView)bindings[4]            // back_button
                , (ImageView)bindings[6]            // delete_button
                , (ImageView)bindings[9]            // image_in_appbar
                , (TextView)bindings[5]             // list.. tv_title
                , (LinearLayout)bindings[12]        // no_snoopers_found_layout
                , (ImageView)bindings[11]           // progress_bar
                , (RecyclerView) bindings[2]
                , (ImageView)bindings[7]            // setting_button
                , (LinearLayout)bindings[1]
                , (View)bindings[3]                 // view_bg
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        // The list, footer and root get their tags reset to null, then setRootTag links the root
        // to this binding.
        snooperList.setTag(null);
        footerLayout.setTag(null);
        setRootTag(root);

        // Setting bit 0 before requestRebind guarantees that the first pass applies the insets.
        synchronized (this) {
            pendingBits = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long pendingLocal;
        // Copying and clearing together means an invalidateAll racing with this pass sets the bit
        // again and gets its own pass.
        synchronized (this) {
            pendingLocal = pendingBits;
            pendingBits = 0L;
        }

        boolean atLeastOneDirty = false;
        if ((pendingLocal & 0x1L) != 0x0L) {
            atLeastOneDirty = true;
        }

        if ( atLeastOneDirty ) {
            // Example: on the first pass dirtyFlag is false, so the list padding call gets false
            // as its fourth boolean and the footer margin call gets false as its second; after
            // invalidateAll both get true.
            WindowInsetsBinder.applyPaddingInsets(snooperList,false,false,false,dirtyFlag,false,false,false,true);
            WindowInsetsBinder.applyMarginInsets(footerLayout,false,dirtyFlag,false,false,false,true,false,false);
            dirtyFlag       = true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings.
            return pendingBits != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and discards the value; no variables are bound.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingBits = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never mark work.
        return false;
    }

}
