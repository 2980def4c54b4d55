/*
 * Abstract binding base that keeps eight views of a time picker layout in public fields: the
 * TimePicker, hour and minute TextViews with a RelativeLayout each, cancel and confirm TextViews
 * and an outer RelativeLayout.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TimePickerBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final RelativeLayout hourContainer;

    @NonNull
    public final TextView hourText;

    @NonNull
    public final RelativeLayout minuteContainer;

    @NonNull
    public final TextView minuteText;

    @NonNull
    public final TimePicker timePicker;

    /**
     * Each argument is stored in the field of the same name. Three share the RelativeLayout type
     * and four share TextView, so swapping two arguments of one type still compiles but binds the
     * wrong view.
     */
    public TimePickerBinding(Object bindingComponent, View root, int variableCount, RelativeLayout container, TextView cancelButton, TextView confirmButton, RelativeLayout hourContainer, TextView hourText, RelativeLayout minuteContainer, TextView minuteText, TimePicker timePicker) {
        super(bindingComponent, root, variableCount);
        this.container = container;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.hourContainer = hourContainer;
        this.hourText = hourText;
        this.minuteContainer = minuteContainer;
        this.minuteText = minuteText;
        this.timePicker = timePicker;
    }
}
