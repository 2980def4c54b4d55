package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.functions.tallarix.screens.ResolvingTallaRixFloatingView;
import com.example.antivirus.applock.clean.ui.tallarix.TallaRixResolvingListItemView;

/**
 * Base of the CPU cooler's resolving overlay binding (tallarix_resolving_screen), in the parameter
 * order TallaRixResolvingBinding2 passes its views; the root is the overlay view itself.
 */
public abstract class TallaRixResolvingBindingBase extends ViewDataBinding {
    @NonNull
    public final ResolvingTallaRixFloatingView floatingView;
    @NonNull
    public final ImageView imgSnowflakes;
    @NonNull
    public final ImageView imgSnowflakesBig;
    @NonNull
    public final TallaRixResolvingListItemView resolvinglist;
    @NonNull
    public final TextView titleTxt;

    public TallaRixResolvingBindingBase(Object bindingComponent, View root, int localFieldCount,
            ResolvingTallaRixFloatingView floatingView, Guideline guideline15, ImageView imgSnowflakes,
            ImageView imgSnowflakesBig, TallaRixResolvingListItemView resolvinglist, TextView titleTxt) {
        super(bindingComponent, root, localFieldCount);
        this.floatingView = floatingView;
        this.imgSnowflakes = imgSnowflakes;
        this.imgSnowflakesBig = imgSnowflakesBig;
        this.resolvinglist = resolvinglist;
        this.titleTxt = titleTxt;
    }
}
