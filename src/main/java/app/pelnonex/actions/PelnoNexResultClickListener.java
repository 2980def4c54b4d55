/*
 * Forwards every click to the result screen's onClick; the switch has only a default branch, so
 * any type code gives the same forwarding.
 */
package app.pelnonex.actions;

import android.view.View;

import com.example.antivirus.applock.clean.functions.pelnonex.screens.PelnoNexResultScreen;

public final class PelnoNexResultClickListener implements View.OnClickListener {
    public final int type;
    public final PelnoNexResultScreen screen;

    public PelnoNexResultClickListener(PelnoNexResultScreen pelnoNexResultScreen, int i) {
        this.type = i;
        this.screen = pelnoNexResultScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            default:
                this.screen.onClick(view);
                break;
        }
    }
}
