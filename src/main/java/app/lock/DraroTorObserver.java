/*
 * Serves as one LiveData observer type for several values of the notification screen, with kind
 * choosing the handler at construction. Each branch casts the emitted value to its expected type
 * and updates the screen through its binding: permission state, scan progress icon, header count,
 * panel or empty content with a native ad, list items, the select-all checkbox icon and the
 * title's enabled state. The binding is checked non-null on each use, so these observers must only
 * receive values while the screen's view binding exists.
 */
package app.lock;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.ScanStatus;
import com.example.antivirus.applock.clean.functions.drarotor.screens.DraroTorMainScreen;
import com.example.antivirus.applock.clean.functions.belrilio.CheckState;

import ads.interstitial.NativeContainerAdListener;
import ads.mediation2.NativeAdLoader;

import app.databinding2.MainLayoutBaseBinding;
import app.navigation.NavigateBackToNotificationIntro;
import app.permission.AppPermissions;
import app.permission.NotificationPermissionRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DraroTorObserver implements Observer {
    /**
     * Handler selector: 0 permissions, 1 scan status, 2 count, 3 notification list, 4 adapter
     * items, 5 check state, and any other value the title enabled flag.
     */
    public final int kind;
    public final DraroTorMainScreen screen;

    @Override
    public final void onChanged(Object it) {
        switch (kind) {
            case 0:
                DraroTorMainScreen this$0 = screen;
                AppPermissions it1 = (AppPermissions) it;
                                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Throws NullPointerException when the screen has no permission host, before the
                // notification listener check runs.
                Objects.requireNonNull(this$0.permissionHost);
                // The emitted permissions value is not read. Only whether the notification
                // listener is enabled decides, and when it is not, the screen debounces a
                // navigation back to the intro.
                if (!NotificationPermissionRequest.NotificationPermissionHelper.isNotificationListenerEnabled()) {
                    this$0.debounce(new NavigateBackToNotificationIntro(this$0));
                }
                return;
            case 1:
                DraroTorMainScreen this$02 = screen;
                ScanStatus scanStatus = (ScanStatus) it;
                int i2 = DraroTorMainScreen.ZERO;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Scanning shows and animates the progress icon, done hides it
                switch (scanStatus == null ? -1 : scanStatus == ScanStatus.SCANNING ? 1 : scanStatus == ScanStatus.DONE ? 2 : -1) {
                    case 1:
                        MainLayoutBaseBinding mainLayoutBaseBinding = this$02.binding;
                        Intrinsics.checkNotNull(mainLayoutBaseBinding);
                        // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so the icon keeps
                        // its layout space when hidden.
                        mainLayoutBaseBinding.closeIcon.setVisibility(0);
                        Animatable animatable = this$02.guideAnimation;
                        // The guide animation may be absent, in which case only the icon
                        // visibility changes.
                        if (animatable != null) {
                            animatable.start();
                            return;
                        }
                        return;
                    case 2:
                        MainLayoutBaseBinding mainLayoutBaseBinding2 = this$02.binding;
                        Intrinsics.checkNotNull(mainLayoutBaseBinding2);
                        mainLayoutBaseBinding2.closeIcon.setVisibility(4);
                        Animatable animatable2 = this$02.guideAnimation;
                        if (animatable2 != null) {
                            animatable2.stop();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            case 2:
                DraroTorMainScreen this$03 = screen;
                Integer num = (Integer) it;
                int i3 = DraroTorMainScreen.ZERO;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                MainLayoutBaseBinding mainLayoutBaseBinding3 = this$03.binding;
                Intrinsics.checkNotNull(mainLayoutBaseBinding3);
                TextView subtitleTextView = mainLayoutBaseBinding3.subtitleText;
                Context context = this$03.getContext();
                // The header string resource is used as a format pattern with the emitted count as
                // its single argument; for example, a pattern containing %d and a count of 5 gives
                // text containing 5.
                String string = context != null ? context.getString(R.string.lock_notification_main_screen_header) : null;
                String format = String.format(String.valueOf(string), Arrays.copyOf(new Object[]{num}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                subtitleTextView.setText(format);
                return;
            case 3:
                DraroTorMainScreen this$04 = screen;
                List listNotification = (List) it;
                int i4 = DraroTorMainScreen.ZERO;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // A null list throws here, so the source must emit a list, possibly empty.
                Intrinsics.checkNotNullExpressionValue(listNotification, "listNotification");
                // A non-empty list shows the panel and hides the empty content. An empty list does
                // the reverse and also loads a native ad into the ad container.
                if (!listNotification.isEmpty()) {
                    MainLayoutBaseBinding mainLayoutBaseBinding4 = this$04.binding;
                    Intrinsics.checkNotNull(mainLayoutBaseBinding4);
                    mainLayoutBaseBinding4.panelLayout.setVisibility(0);
                    MainLayoutBaseBinding mainLayoutBaseBinding5 = this$04.binding;
                    Intrinsics.checkNotNull(mainLayoutBaseBinding5);
                    mainLayoutBaseBinding5.contentLayout.setVisibility(4);
                    return;
                }
                MainLayoutBaseBinding mainLayoutBaseBinding6 = this$04.binding;
                Intrinsics.checkNotNull(mainLayoutBaseBinding6);
                mainLayoutBaseBinding6.panelLayout.setVisibility(4);
                MainLayoutBaseBinding mainLayoutBaseBinding7 = this$04.binding;
                Intrinsics.checkNotNull(mainLayoutBaseBinding7);
                mainLayoutBaseBinding7.contentLayout.setVisibility(0);
                MainLayoutBaseBinding mainLayoutBaseBinding8 = this$04.binding;
                Intrinsics.checkNotNull(mainLayoutBaseBinding8);
                ViewGroup viewGroup = mainLayoutBaseBinding8.adContainer;
                Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.emptyNativeContainer");
                Context context2 = viewGroup.getContext();
                // The ad is loaded with the container's own context and a listener that receives
                // the container, so each emission of an empty list starts a new load.
                NativeAdLoader.load(context2, "YOUR_NATIVE_AD_UNIT_ID", new NativeContainerAdListener(viewGroup));
                return;
            case 4:
                DraroTorMainScreen this$05 = screen;
                List items = (List) it;
                int i5 = DraroTorMainScreen.ZERO;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                this$05.infoAdapter.submitList(items);
                return;
            case 5:
                DraroTorMainScreen this$06 = screen;
                CheckState state = (CheckState) it;
                int i6 = DraroTorMainScreen.ZERO;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // Some checked, all checked, none checked
                int index = state == null ? -1 : state == CheckState.SOME ? 1 : state == CheckState.ALL_CHECK ? 2 : 3;
                if (index == 1) {
                    MainLayoutBaseBinding mainLayoutBaseBinding9 = this$06.binding;
                    Intrinsics.checkNotNull(mainLayoutBaseBinding9);
                    mainLayoutBaseBinding9.iconSecond.setImageResource(R.drawable.checkbox_some_checked_icon);
                    return;
                } else if (index == 2) {
                    MainLayoutBaseBinding mainLayoutBaseBinding10 = this$06.binding;
                    Intrinsics.checkNotNull(mainLayoutBaseBinding10);
                    mainLayoutBaseBinding10.iconSecond.setImageResource(R.drawable.checkbox_checked_icon);
                    return;
                } else if (index != 3) {
                    return;
                } else {
                    MainLayoutBaseBinding mainLayoutBaseBinding11 = this$06.binding;
                    Intrinsics.checkNotNull(mainLayoutBaseBinding11);
                    mainLayoutBaseBinding11.iconSecond.setImageResource(R.drawable.checkbox_unchecked_icon);
                    return;
                }
            default:
                DraroTorMainScreen this$07 = screen;
                Boolean bool = (Boolean) it;
                int i7 = DraroTorMainScreen.ZERO;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                MainLayoutBaseBinding mainLayoutBaseBinding12 = this$07.binding;
                Intrinsics.checkNotNull(mainLayoutBaseBinding12);
                TextView titleTextView = mainLayoutBaseBinding12.titleText;
                // A null flag throws here instead of leaving the title's enabled state unchanged.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                titleTextView.setEnabled(bool.booleanValue());
                return;
        }
    }

    /**
     * kind is stored unchecked, so any value outside 0 to 5 selects the title handler.
     */
    public DraroTorObserver(DraroTorMainScreen draroTorScreenContent, int i) {
        this.kind = i;
        screen = draroTorScreenContent;
    }
}
