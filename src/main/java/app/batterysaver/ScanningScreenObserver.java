/*
 * Turns Boolean LiveData signals into steps of the battery saver scanning screen. Kind 0 calls
 * showResult and any other kind calls showDone, each only when the value is true.
 */
package app.batterysaver;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.example.antivirus.applock.clean.functions.batterysaver.screeens.BatterySaverScanningScreen;

public final class ScanningScreenObserver implements Observer {
    public final int kind;
    public final BatterySaverScanningScreen screen;

    public ScanningScreenObserver(BatterySaverScanningScreen batterySaverScanningScreen, int i) {
        this.kind = i;
        this.screen = batterySaverScanningScreen;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                Boolean start = (Boolean) obj;
                // A false value is ignored, so resetting the signal changes nothing. A null value
                // throws on unboxing.
                if (start) {
                    this.screen.showResult();
                }
                return;
            }
            default: {
                Boolean start = (Boolean) obj;
                if (start) {
                    this.screen.showDone();
                }
                return;
            }
        }
    }
}
