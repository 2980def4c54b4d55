/*
 * Holds five views of a file-scan layout as final fields, filled by a subclass that passes its
 * looked-up views to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.ui.filescanner.CircleView;

public abstract class FileScanBinding extends ViewDataBinding{
    @NonNull
    public final Chronometer timer;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final CircleView progressCircle;

    /**
     * Seven views come in and five are kept; llLeft and llRightTimer are not stored. The
     * progressCircle field shares its parameter's name, so the assignment needs the this prefix.
     */
    public FileScanBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtFindjunk,
        ImageView icon, CircleView progressCircle, TextView txtFindjunkPer, Chronometer chronometer,
        LinearLayout llLeft, LinearLayout llRightTimer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timer = chronometer;
        this.iconImage = icon;
        this.titleText = txtFindjunk;
        this.percentText = txtFindjunkPer;
        this.progressCircle = progressCircle;
    }
}
