/*
 * Holds six AppCompatTextViews as final fields, chosen from the thirteen views a subclass passes
 * to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class StatsCardBinding extends ViewDataBinding{
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Field names do not follow parameter names: labelText takes barTxtValue, titleText takes
     * barTxtTitle and valueText takes textView177Used. The three CardViews, the image, the
     * LinearLayout, itemBatteryHealth and itemBatteryLevel are not stored.
     */
    public StatsCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView itemBatteryHealth,
        AppCompatImageView itemBatteryIcon, AppCompatTextView itemBatteryLevel, LinearLayout barHistoryLayout,
        AppCompatTextView barTxtTitle, AppCompatTextView barTxtValue, CardView batteryCardview,
        AppCompatTextView batteryInfoItemTitle, AppCompatTextView bigfilTallarixTxt,
        CardView linearlayoutUsed, AppCompatTextView textView177Used, AppCompatTextView textView226,
        CardView statisticsViewcardCpuboost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = barTxtValue;
        this.subtitleText = bigfilTallarixTxt;
        this.captionText = textView226;
        this.valueText = textView177Used;
        this.footerText = batteryInfoItemTitle;
        this.titleText = barTxtTitle;
    }
}
