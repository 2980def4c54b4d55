/*
 * Acts as one LiveData observer type for four values of the Wi-Fi security scanning screen, with
 * kind fixed at construction choosing the handler. The values drive the scanning animation or
 * status layout, the message text, the result list and the result animation. Each goes through the
 * screen's binding, which must exist when a value arrives.
 */
package app.wifi3;

import androidx.lifecycle.Observer;

import com.example.antivirus.applock.clean.functions.wifiscanner.screens.WifiSecurityScanningScreen;

import java.util.List;

import app.databinding2.WifiScannerBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class WifiSecurityObserver implements Observer {
    public final int kind;
    public final WifiSecurityScanningScreen screen;

    @Override
    public final void onChanged(Object it) {
        switch (kind) {
            case 0:
                WifiSecurityScanningScreen this$0 = screen;
                Boolean it1 = (Boolean) it;
                int i = WifiSecurityScanningScreen.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // False starts the scanning animation; true skips it and makes the status layout
                // visible instead.
                if (!it1.booleanValue()) {
                    this$0.launchScanningAnimation();
                    return;
                }
                WifiScannerBindingBase wifiScannerBindingBase = this$0.binding;
                Intrinsics.checkNotNull(wifiScannerBindingBase);
                wifiScannerBindingBase.statusLayout.setVisibility(0);
                return;
            case 1:
                WifiSecurityScanningScreen this$02 = screen;
                String message = (String) it;
                int i2 = WifiSecurityScanningScreen.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                WifiScannerBindingBase wifiScannerBindingBase2 = this$02.binding;
                Intrinsics.checkNotNull(wifiScannerBindingBase2);
                wifiScannerBindingBase2.messageText.setText(message);
                return;
            case 2:
                WifiSecurityScanningScreen this$03 = screen;
                List items = (List) it;
                int i3 = WifiSecurityScanningScreen.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.adapter.submitList(items);
                WifiScannerBindingBase wifiScannerBindingBase3 = this$03.binding;
                Intrinsics.checkNotNull(wifiScannerBindingBase3);
                // The scroll to the top is posted to the list's message queue, so it runs after
                // this callback returns, once the new items have been handed to the adapter.
                wifiScannerBindingBase3.resultList.post(() -> this$03.binding.resultList.scrollToPosition(0));
                return;
            default:
                WifiSecurityScanningScreen this$04 = screen;
                Boolean it2 = (Boolean) it;
                int i4 = WifiSecurityScanningScreen.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                // Only true starts the result animation; false is ignored.
                if (it2.booleanValue()) {
                    this$04.launchResultAnimation();
                    return;
                }
                return;
        }
    }

    /**
     * Any kind other than 0, 1 or 2 selects the result-animation handler.
     */
    public WifiSecurityObserver(WifiSecurityScanningScreen wifiSecurityScanningScreen, int i) {
        this.kind = i;
        screen = wifiSecurityScanningScreen;
    }
}
