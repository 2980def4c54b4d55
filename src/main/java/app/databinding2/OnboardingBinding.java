/*
 * Holds eight views as final fields, chosen from the fourteen that a subclass passes to the
 * constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingBinding extends ViewDataBinding{

    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final LinearLayout contentBar;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView topIcon;
    @NonNull
    public final View separator;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final ImageView arrowIcon;

    /**
     * guideline10, guideline11, imageView, imgAnnulus, txtTitle1 and textView are accepted but not
     * stored. The rest go to fields whose names differ from their parameters; for example,
     * imgCleannotification becomes topIcon and the plain View becomes separator.
     */
    public OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView annulusLine, LinearLayout llLine,
        Button btnEnableNow, Guideline guideline10, Guideline guideline11, ImageView imageView, ImageView imgAnnulus,
        ImageView imgCleannotification, View view, ImageView imgslowscanningicon, ImageView imgOktenter,
        ImageView imgScanningcoolnessicon, TextView txtTitle1, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = annulusLine;
        this.contentBar = llLine;
        this.actionButton = btnEnableNow;
        this.topIcon = imgCleannotification;
        this.separator = view;
        this.statusIcon = imgslowscanningicon;
        this.badgeIcon = imgOktenter;
        this.arrowIcon = imgScanningcoolnessicon;
    }
}
