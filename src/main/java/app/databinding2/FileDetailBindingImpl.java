/*
 * Maps a layout with ten id'd views into an eleven-slot array and passes them, cast, to
 * FileDetailBinding. The binding has no expressions: executeBindings only clears pendingBits, so
 * the rebind requested by the constructor or by invalidateAll merely resets the flag that
 * hasPendingBindings reports. Every access to pendingBits after construction holds this object's
 * lock.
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

public class FileDetailBindingImpl extends FileDetailBinding {

    public long pendingBits = -1;

    @Nullable
    public final static SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Ids fill slots 1 to 10; slot 0 is not in the map and is passed on as the parent
        // ConstraintLayout.
        viewIdMap.put(R.id.icon_img               , 1);

        viewIdMap.put(R.id.name_txt               , 2);
        viewIdMap.put(R.id.size_t               , 3);
        viewIdMap.put(R.id.date_t               , 4);
        viewIdMap.put(R.id.path_t               , 5);

        viewIdMap.put(R.id.size_txt               , 6);
        viewIdMap.put(R.id.date_txt               , 7);

        viewIdMap.put(R.id.path_txt               , 8);
        viewIdMap.put(R.id.cancel_btn               , 9);

        viewIdMap.put(R.id.view_btn               ,10);
    }


    public FileDetailBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // Eleven slots: slot 0 plus the ten mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private FileDetailBindingImpl(DataBindingComponent bindingComponent, View root , Object[] bindings) {
        // Order follows FileDetailBinding's parameters, not slot numbers: slot 9 goes first and
        // slot 10 last. Swapping two TextView slots still compiles but wires the wrong views.
        super(bindingComponent, root, 0
                ,(TextView)bindings[9]          // cancel btn

                ,(TextView)bindings[4]          // date
                ,(TextView)bindings[7]          // date_txt
                ,(ImageView)bindings[1]         // icon_img

                ,(TextView)bindings[2]          // name_txt

                ,(ConstraintLayout)bindings[0]  // parent

                ,(TextView)bindings[5]          // path
                ,(TextView)bindings[8]          // path_txt

                ,(TextView)bindings[3]          // size
                ,(TextView)bindings[6]          // size_txt

                ,(TextView)bindings[10]         // view btn
        );

        // Resets the root's tag before setRootTag links the root to this binding.
        root.setTag(null);

        setRootTag(root);

        // Keeps hasPendingBindings true until the requested pass runs.
        synchronized (this) {
            pendingBits = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No views are updated; clearing the mask is the whole pass.
        synchronized (this) {
            pendingBits = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingBits != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value, since nothing is bound.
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
        // Nothing is observed, so field changes never mark work.
        return false;
    }

}
