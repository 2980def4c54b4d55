/*
 * Binds the battery-saving screen's views and, on each rebind, applies window-inset margins and
 * padding to three of them through WindowInsetsBinder. mapBindings fills a fourteen-slot array.
 * Slot 0 is the root, and slots 1 to 3 are filled from the views' binding tags, since viewIds
 * lists only slots 4 to 13. The constructor clears those tags, stores the binding on the root and
 * requests a rebind. executeBindings reads and clears dirtyFlags under the lock; when bit 1 was
 * set, it makes the three inset calls, passing the field active as the earlier value so the first
 * pass differs from later ones.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.WindowInsetsBinder;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView;
import com.example.antivirus.applock.clean.ui.savebattery.MyBattery;

public class BatterySaveBinding extends BatteryScanBaseBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();

        viewIds.put(R.id.view_bg, 4);
        viewIds.put(R.id.virus_scanner_actionbar_ll, 5);
        viewIds.put(R.id.back_btn, 6);
        viewIds.put(R.id.appbar_content, 7);
        viewIds.put(R.id.battery_progress_img, 8);
        viewIds.put(R.id.dump_icon_battery, 9);
        viewIds.put(R.id.battery_des_txt, 10);
        viewIds.put(R.id.battery_txt, 11);
        viewIds.put(R.id.iv_alert, 12);
        viewIds.put(R.id.btn_battery_save, 13);
    }

    public BatterySaveBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 14,
                        (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private BatterySaveBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {


        super(dataBindingComponent, view, 0,
                (FrameLayout) objArr[3],
                (LinearLayout) objArr[1],
                (ConstraintLayout) objArr[7],
                (ImageView) objArr[6],
                (TextView) objArr[10],
                (MyBattery) objArr[8],
                (TextView) objArr[11],
                (TextView) objArr[13],
                (View) objArr[9],
                (ImageView) objArr[12],
                (ConstraintLayout) objArr[0],
                (AnimatedRecyclerView) objArr[2],
                (View) objArr[4],
                (LinearLayout) objArr[5]

        );

        this.dirtyFlags = -1L;

        // Clears the binding tags that mapBindings read from these views.
        resolvingContainer.setTag(null);
        header.setTag(null);
        constraintLayout.setTag(null);
        resultList.setTag(null);

        setRootTag(view);

        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();


    }

    // Previous value of the inset flags; false on the first binding, true afterwards.
    public boolean active;

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only bit 1 is used. A snapshot of 1 gives 1 and the inset calls run; a snapshot of 0
        // gives 0 and they are skipped.
        long usedInGoneCaseFlag = dirtyFlags & 1L;

        if ((usedInGoneCaseFlag & 1) != 0) {

            // Each call takes eight flags. The slot set to true is paired with the slot four
            // places earlier, which receives active, so the first pass passes false there and
            // every later pass passes true.
            WindowInsetsBinder.applyMarginInsets(resolvingContainer,
                    false,
                    false,
                    false,
                    active,
                    false,
                    false,
                    false,
                    true
            );
            WindowInsetsBinder.applyPaddingInsets(header,
                    false,
                    active,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false
            );

            WindowInsetsBinder.applyPaddingInsets(resultList,
                    false,
                    false,
                    false,
                    active,
                    false,
                    false,
                    false,
                    true
            );

        }
        if ((usedInGoneCaseFlag & 1) != 0) {
            // Set only after the calls, so on the first binding the calls still received false.
            // The two following blocks test the same bit and leave the value true.
            active = true;

        }
        if ((usedInGoneCaseFlag & 1) != 0) {
            active = true;

        }
        if ((usedInGoneCaseFlag & 1) != 0) {
            active = true;

        }


    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 makes the next executeBindings rerun the inset calls, now with active
            // already true.
            this.dirtyFlags = 1L;
        }
        requestRebind();

    }
}
