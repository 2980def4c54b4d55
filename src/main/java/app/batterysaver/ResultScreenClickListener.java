/*
 * Forwards every click, with the clicked view, to the battery saver result screen's own onClick,
 * so the screen decides what to do.
 */
package app.batterysaver;

import android.view.View;

import com.example.antivirus.applock.clean.functions.batterysaver.screeens.BatterySaverResultScreen;

public final class ResultScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final BatterySaverResultScreen screen;

    public ResultScreenClickListener(BatterySaverResultScreen batterySaverResultScreen, int i) {
        this.kind = i;
        this.screen = batterySaverResultScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.screen.onClick(view);
    }
}
