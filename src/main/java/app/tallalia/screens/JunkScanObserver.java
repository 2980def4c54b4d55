/*
 * Connects the junk-scanning screen's LiveData values to its views and next steps. A single
 * observer class handles them, with a mode fixed at construction that picks the handling. Modes 0
 * to 2 push the junk size and the two progress values into the views, and 100 on the second bar
 * slides the result panel in and calls launchStep(0). Modes 3 and 4 call launchStep(1) and
 * launchStep(2) on true, and mode 5 turns the scan visuals red. Mode 6 and higher open permission
 * prompts.
 */
package app.tallalia.screens;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import app.permission.StoragePermissionRequest;
import app.permission.UsageAccessRequest;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Build;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.databinding2.JunkScanningBinding;


import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.functions.tallalia.screens.TallaLiaScanningScreen;
import com.example.antivirus.applock.clean.ui.junkcleaner.JunkScanningView;
import com.example.antivirus.applock.clean.ui.virusscanner.BootstrapProgressBar;

import java.util.Objects;

public final class JunkScanObserver implements Observer {
    /**
     * Picks the branch in onChanged, and with it the value type that branch casts to, so each
     * observer must be attached to LiveData of the matching type.
     */
    public final int mode;
    public final TallaLiaScanningScreen screen;

    /**
     * The switch has only a default case, so every mode value stores the screen the same way.
     */
    public JunkScanObserver(TallaLiaScanningScreen tallaLiaScanningScreen, int i) {
        this.mode = i;
        switch (i) {
            default:
                this.screen = tallaLiaScanningScreen;
                return;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // In the branches that cast, a value of the wrong type throws ClassCastException and a
        // null value fails the not-null check on it.
        switch (this.mode) {
            case 0:
                TallaLiaScanningScreen screen = this.screen;
                Long it = (Long) obj;
                int i = TallaLiaScanningScreen.NO_ARG_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "this$0");
                JunkScanningBinding junkScanningBinding = screen.binding;
                // checkNotNull throws if binding is null, so junk size updates must only arrive
                // while the screen holds its binding.
                kotlin.jvm.internal.Intrinsics.checkNotNull(junkScanningBinding);
                JunkScanningView junkScanningView = junkScanningBinding.scanningView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                junkScanningView.setJunkSize(it.longValue());
                return;
            case 1:
                TallaLiaScanningScreen screen2 = this.screen;
                Integer it2 = (Integer) obj;
                int i2 = TallaLiaScanningScreen.NO_ARG_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen2, "this$0");
                JunkScanningBinding junkScanningBinding2 = screen2.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(junkScanningBinding2);
                BootstrapProgressBar bootstrapProgressBar = junkScanningBinding2.secondProgressBar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it2, "it");
                bootstrapProgressBar.setProgress(it2.intValue());
                // Only exactly 100 starts the hand-over: 99 only moves the bar, and a value above
                // 100 does not trigger it.
                if (it2.intValue() == 100) {
                    JunkScanningBinding junkScanningBinding3 = screen2.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(junkScanningBinding3);
                    View rootLayout = junkScanningBinding3.rootLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.belriLioViewgroupVirusCl");
                    JunkScanningBinding junkScanningBinding4 = screen2.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(junkScanningBinding4);
                    ConstraintLayout constraintLayout2 = junkScanningBinding4.actionLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.belriLioViewgroupRiskCl");
                    // An existing scanAnimator is cancelled, and because it is then not null the
                    // block below is skipped. The slide is therefore built and started only the
                    // first time progress reaches 100, while later hits still call launchStep(0).
                    AnimatorSet animatorSet = screen2.scanAnimator;
                    if (animatorSet != null) {
                        animatorSet.cancel();
                    }
                    if (screen2.scanAnimator == null) {
                        AnimatorSet animatorSet2 = new AnimatorSet();
                        screen2.scanAnimator = animatorSet2;
                        Animator[] animatorArr = new Animator[4];
                        // The root layout slides up by its own measured height while it fades from
                        // fully opaque to invisible.
                        animatorArr[0] = ObjectAnimator.ofFloat(rootLayout, "translationY", 0.0f, 0.0f - rootLayout.getHeight());
                        animatorArr[1] = ObjectAnimator.ofFloat(rootLayout, "alpha", 1.0f, 0.0f);
                        float[] fArr = new float[2];
                        fArr[0] = 0.0f;
                        // Trace: with a height of 600 px and densityDpi 480, 480 / 160 = 3, so 24
                        // dp is 72 px and the action layout ends at -672. The float cast keeps
                        // fractional factors such as 1.5 at 240 dpi.
                        float height = rootLayout.getHeight();
                        Context requireContext = screen2.requireContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        // Moves up by the height of the hidden view plus a 24dp margin
                        fArr[1] = 0.0f - (((float) requireContext.getResources().getDisplayMetrics().densityDpi / 160) * 24 + height);
                        animatorArr[2] = ObjectAnimator.ofFloat(constraintLayout2, "translationY", fArr);
                        // The action layout starts partly visible at 0.3 alpha and becomes opaque
                        // as it rises.
                        animatorArr[3] = ObjectAnimator.ofFloat(constraintLayout2, "alpha", 0.3f, 1.0f);
                        // All four animations run at once with a linear interpolator over 500 ms,
                        // so movement and fade finish together.
                        animatorSet2.playTogether(animatorArr);
                        animatorSet2.setInterpolator(new LinearInterpolator());
                        animatorSet2.setDuration(500L);
                        animatorSet2.start();
                    }
                    // launchStep(0) is called right after start, without waiting for the animation
                    // to end.
                    screen2.launchStep(0);
                    return;
                }
                return;
            case 2:
                TallaLiaScanningScreen screen3 = this.screen;
                Integer it3 = (Integer) obj;
                int i3 = TallaLiaScanningScreen.NO_ARG_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen3, "this$0");
                JunkScanningBinding junkScanningBinding5 = screen3.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(junkScanningBinding5);
                // The first bar mirrors the value as is, with no threshold or follow-up step,
                // unlike the second bar.
                BootstrapProgressBar bootstrapProgressBar2 = junkScanningBinding5.firstProgressBar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it3, "it");
                bootstrapProgressBar2.setProgress(it3.intValue());
                return;
            case 3:
                TallaLiaScanningScreen screen4 = this.screen;
                Boolean bool2 = (Boolean) obj;
                int i4 = TallaLiaScanningScreen.NO_ARG_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen4, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool2, "it");
                // Only true advances to step 1; false does nothing, and each repeated true calls
                // launchStep(1) again.
                if (bool2.booleanValue()) {
                    screen4.launchStep(1);
                    return;
                }
                return;
            case 4:
                TallaLiaScanningScreen screen5 = this.screen;
                Boolean bool3 = (Boolean) obj;
                int i5 = TallaLiaScanningScreen.NO_ARG_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen5, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool3, "it");
                // Follows the same rule as mode 3, but for step 2.
                if (bool3.booleanValue()) {
                    screen5.launchStep(2);
                    return;
                }
                return;
            case 5:
                TallaLiaScanningScreen screen6 = this.screen;
                Boolean bool4 = (Boolean) obj;
                int i6 = TallaLiaScanningScreen.NO_ARG_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen6, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool4, "it");
                // A false value leaves the visuals unchanged; true switches the sweep, the bars
                // and the background to the red palette.
                if (bool4.booleanValue()) {
                    int color = ContextCompat.getColor(screen6.requireContext(), R.color.colorRedVirus);
                    int color2 = ContextCompat.getColor(screen6.requireContext(), R.color.colorProgressVirus);
                    JunkScanningBinding junkScanningBinding6 = screen6.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(junkScanningBinding6);
                    JunkScanningView junkScanningView2 = junkScanningBinding6.scanningView;
                    // On API 21 and below the sweep is drawn in one flat colour; newer versions
                    // get a gradient shader.
                    if (Build.VERSION.SDK_INT <= 21) {
                        junkScanningView2.sweepPaint.setColor(color2);
                    } else {
                        // The view's own sweepColors array is overwritten in place with
                        // transparent first and then color2 twice. The sweep therefore fades in up
                        // to 0.2 and stays solid color2 from there on.
                        int[] iArr = junkScanningView2.sweepColors;
                        iArr[0] = 0;
                        iArr[1] = color2;
                        iArr[2] = color2;
                        Paint paint = junkScanningView2.sweepPaint;
                        RectF rectF = junkScanningView2.bounds;
                        float f2 = 2;
                        // The gradient is centred on bounds; for example, bounds 0,0,400,300 give
                        // the centre (200,150). The three positions need sweepColors to hold
                        // exactly three colours, since SweepGradient requires equal lengths.
                        paint.setShader(new SweepGradient((rectF.left + rectF.right) / f2, (rectF.top + rectF.bottom) / f2, junkScanningView2.sweepColors, new float[]{0.0f, 0.2f, 0.6f}));
                    }
                    junkScanningView2.sweepPaint.setStyle(Paint.Style.FILL);
                    junkScanningView2.invalidate();
                    JunkScanningBinding junkScanningBinding7 = screen6.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(junkScanningBinding7);
                    // The first bar's track and the second bar's filled part both take
                    // colorRedVirus.
                    junkScanningBinding7.firstProgressBar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
                    JunkScanningBinding junkScanningBinding8 = screen6.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(junkScanningBinding8);
                    junkScanningBinding8.secondProgressBar.setProgressTintList(ColorStateList.valueOf(color));
                    // ArgbEvaluator blends the two colours channel by channel, from the action bar
                    // gradient end colour to the red gradient end colour. The animator is kept in
                    // the screen's valueAnimator field.
                    ValueAnimator ofObject = ValueAnimator.ofObject(new ArgbEvaluator(), Integer.valueOf(ContextCompat.getColor(screen6.requireContext(), R.color.callassistantActionbarGradientEndColor)), Integer.valueOf(ContextCompat.getColor(screen6.requireContext(), R.color.redGradientEndColor)));
                    screen6.valueAnimator = ofObject;
                    if (ofObject != null) {
                        ofObject.setDuration(screen6.getResources().getInteger(R.integer.change_color_duration));
                        // Each step recolours the screen's background.
                        ofObject.addUpdateListener(animation -> {
                            // Frames that run while binding is null skip the update instead of
                            // throwing.
                            if (screen6.binding != null) screen6.binding.contentLayout.setBackgroundColor((Integer) animation.getAnimatedValue());
                        });
                        ofObject.start();
                        return;
                    }
                    return;
                }
                return;
            case 6:
                TallaLiaScanningScreen screen7 = this.screen;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen7, "this$0");
                // Any emission, whatever its value, builds a new GrantPermissionDialog with a
                // ScanningPermissionCheckLambda callback for this screen. It shows the dialog on
                // the activity's fragment manager, tagged with the dialog's class name, so
                // repeated emissions show a new dialog each time.
                ScanningPermissionCheckLambda callback = new ScanningPermissionCheckLambda(screen7);
                appmanager.GrantPermissionDialog grantPermissionDialog = appmanager.GrantPermissionDialog.Companion.newInstance(callback);
                grantPermissionDialog.show(screen7.requireActivity().getSupportFragmentManager(), appmanager.GrantPermissionDialog.class.getName());
                return;
            case 7:
                TallaLiaScanningScreen screen8 = this.screen;
                Boolean bool6 = (Boolean) obj;
                int i8 = TallaLiaScanningScreen.NO_ARG_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen8, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool6, "it");
                // True asks the UsageAccessRequest helper to request usage access; requireNonNull
                // throws if the screen returns no request object.
                if (bool6.booleanValue()) {
                    UsageAccessRequest usageAccessRequest = screen8.getUsageAccessRequest();
                    Objects.requireNonNull(usageAccessRequest);
                    UsageAccessRequest.UsageAccessHelper.INSTANCE.requestUsageAccess(usageAccessRequest);
                    return;
                }
                return;
            // Every mode above 7, and any negative mode, lands here and treats a true value as a
            // request to show the storage guide.
            default:
                TallaLiaScanningScreen screen9 = this.screen;
                Boolean bool7 = (Boolean) obj;
                int i9 = TallaLiaScanningScreen.NO_ARG_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen9, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool7, "it");
                if (bool7.booleanValue()) {
                    StoragePermissionRequest storagePermissionRequest = screen9.getStoragePermissionRequest();
                    // requireNonNull throws if the screen has no storage permission request
                    // object.
                    Objects.requireNonNull(storagePermissionRequest);
                    StoragePermissionRequest.StoragePermissionHelper.INSTANCE.showStorageGuide(storagePermissionRequest);
                    return;
                }
                return;
        }
    }
}
