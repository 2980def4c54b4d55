/*
 * Declares the abstract data-binding base for a time picker layout with a title, a cancel text,
 * hour and minute sections and an android.widget.TimePicker. The constructor stores each of its
 * eight views in a public final field in the order given, so a subclass must pass them in exactly
 * that order. The two RelativeLayout pairs and the TextView parameters would accept a swapped
 * argument without a compile error.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TimePickerBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView cancelText;
    @NonNull
    public final android.widget.RelativeLayout hourLayout;
    @NonNull
    public final android.widget.TextView hourText;
    @NonNull
    public final android.widget.RelativeLayout minuteLayout;
    @NonNull
    public final android.widget.TextView minuteText;
    @NonNull
    public final android.widget.TimePicker timePicker;

    public TimePickerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout
        , android.widget.TextView titleText
        , android.widget.TextView cancelText
        , android.widget.RelativeLayout hourLayout
        , android.widget.TextView hourText
        , android.widget.RelativeLayout minuteLayout
        , android.widget.TextView minuteText
        , android.widget.TimePicker timePicker
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.cancelText = cancelText;
        this.hourLayout = hourLayout;
        this.hourText = hourText;
        this.minuteLayout = minuteLayout;
        this.minuteText = minuteText;
        this.timePicker = timePicker;
    }

}
