/*
 * Holds ten views of the scanning screen as public final fields, including two progress bars of
 * the same custom type and a custom scanning view. The constructor forwards the component, root
 * and local field count to ViewDataBinding. It then copies ten of its sixteen view arguments into
 * the fields of the same name. A subclass must supply all sixteen in the declared order.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.ui.virusscanner.BootstrapProgressBar;
import com.example.antivirus.applock.clean.ui.virusscanner.VirusShieldScanningView;

public abstract class BaseVirusShieldBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final ConstraintLayout scanLayout;
    @NonNull
    public final ImageView shieldIcon;
    @NonNull
    public final View overlayView;
    @NonNull
    public final TextView statusText;
    /**
     * A custom view class. The subclass cast of its slot fails at runtime if the layout uses a
     * different class.
     */
    @NonNull
    public final BootstrapProgressBar firstProgressBar;
    @NonNull
    public final VirusShieldScanningView scanningView;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final BootstrapProgressBar secondProgressBar;

    /**
     * firstProgressBar and secondProgressBar share a type and sit far apart in the list, as do
     * topLayout and bottomLayout. Swapping either pair compiles but binds the wrong view, and the
     * remaining ImageView and TextView arguments are just as easy to mix up.
     */
    public BaseVirusShieldBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  FrameLayout containerLayout,
                                  ConstraintLayout scanLayout,
                                  ImageView shieldIcon,
                                  View overlayView,
                                  TextView statusText,
                                  ImageView rippleIcon,
                                  LinearLayout headerLayout,
                                  BootstrapProgressBar firstProgressBar,
                                  TextView titleText,
                                  TextView subtitleText,
                                  VirusShieldScanningView scanningView, ConstraintLayout topLayout, ConstraintLayout bottomLayout, ImageView cancelButton, LinearLayout optionsLayout, BootstrapProgressBar secondProgressBar) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.scanLayout = scanLayout;
        this.shieldIcon = shieldIcon;
        this.overlayView = overlayView;
        this.statusText = statusText;
        this.firstProgressBar = firstProgressBar;
        this.scanningView = scanningView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.secondProgressBar = secondProgressBar;
    }
}
