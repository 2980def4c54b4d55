/*
 * Holds nine views as final fields, chosen from the thirteen that a subclass passes to the
 * constructor, including an AnimatedRecyclerView kept as itemList.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView;

public abstract class TallaRixBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final AnimatedRecyclerView itemList;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView actionIcon;

    /**
     * cpuCoolingCoolingDoneBonusTxt, cpuCoolingSafeStateLayout, cpuCoolingSafeTxt and linearlayout
     * are accepted but not stored, so the nine fields come from the other nine parameters.
     */
    public TallaRixBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cpuCoolingCoolDoneIcon,
        TextView cpuCoolingCoolingDoneBonusTxt, LinearLayout cpuCoolingFooterCoolingDone, View cpuCoolingLine,
        LinearLayout cpuCoolingSafeStateLayout, ImageView cpuCoolingSafeStateSmallIcon, TextView cpuCoolingSafeTxt,
        AnimatedRecyclerView cpuCoolingTopInfor, LinearLayout cpuCoolingView, TextView cpuCoolingViewCoolingDoneTxt,
        TextView textView292, LinearLayout textView600, LinearLayout linearlayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = cpuCoolingCoolDoneIcon;
        // Field and parameter names cross here: headerLayout takes the footer parameter
        // cpuCoolingFooterCoolingDone and footerLayout takes cpuCoolingView, so code using these
        // fields gets those views.
        this.headerLayout = cpuCoolingFooterCoolingDone;
        this.itemList = cpuCoolingTopInfor;
        this.footerLayout = cpuCoolingView;
        this.divider = cpuCoolingLine;
        // bottomLayout is textView600, which is a LinearLayout despite its name. subtitleText is
        // textView292, the tagged button the impl clears and insets.
        this.bottomLayout = textView600;
        this.titleText = cpuCoolingViewCoolingDoneTxt;
        this.subtitleText = textView292;
        // actionIcon is cpuCoolingSafeStateSmallIcon, not cpuCoolingCoolDoneIcon, which went to
        // iconImage.
        this.actionIcon = cpuCoolingSafeStateSmallIcon;
    }
}
