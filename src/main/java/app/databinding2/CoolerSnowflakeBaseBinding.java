package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the CPU cooler's scanning screen binding (tallarix_scanning_screen), in the parameter
 * order CoolerSnowflakeBinding passes its views.
 */
public abstract class CoolerSnowflakeBaseBinding extends ViewDataBinding {
    @NonNull
    public final View fullBarView;
    @NonNull
    public final ImageView backImg;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imgCpu;
    @NonNull
    public final ImageView imgSnowflakes;
    @NonNull
    public final ImageView imgSnowflakesInside;
    @NonNull
    public final TextView txtTallaRix;
    @NonNull
    public final View temporaryView;

    public CoolerSnowflakeBaseBinding(Object bindingComponent, View root, int localFieldCount, View fullBarView,
            ImageView backImg, ConstraintLayout rootLayout, Guideline centerLine1, Guideline centerLine2,
            Guideline guideline18, ImageView imgCpu, ImageView imgSnowflakes, ImageView imgSnowflakesInside,
            TextView txtTallaRix, View temporaryView) {
        super(bindingComponent, root, localFieldCount);
        this.fullBarView = fullBarView;
        this.backImg = backImg;
        this.rootLayout = rootLayout;
        this.imgCpu = imgCpu;
        this.imgSnowflakes = imgSnowflakes;
        this.imgSnowflakesInside = imgSnowflakesInside;
        this.txtTallaRix = txtTallaRix;
        this.temporaryView = temporaryView;
    }
}
