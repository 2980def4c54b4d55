/*
 * Holds four views as final fields, kept from the ten that a subclass passes to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView statusText;

    /**
     * Only batteryImageview, batteryLevel, batteryState and batteryTxtLevel are stored, as
     * iconImage, titleText, valueText and statusText. batteryImgState, the Guideline, the
     * LinearLayout and the remaining text views are accepted but not kept.
     */
    public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView batteryImgState,
        AppCompatImageView batteryImageview, Guideline batteryGuideline, LinearLayout linearLayout,
        TextView batteryLevel, TextView batteryState, TextView batteryTxtLevel, TextView batteryTxtState,
        TextView batteryTxtTemperature, TextView batteryTxtVoltage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = batteryImageview;
        this.titleText = batteryLevel;
        this.valueText = batteryState;
        this.statusText = batteryTxtLevel;
    }
}
