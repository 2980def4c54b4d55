/*
 * Forwards clicks from any view it is set on to the big file cleaner screen's own click handler.
 */
package app.bigfile.observers;

import android.view.View;

import com.example.antivirus.applock.clean.functions.bigfilecleaner.screens.BigFileCleanerScreen;

public final class BigFileClickHandler implements View.OnClickListener {
    /**
     * Stored at construction, but every constructor case and the single default branch in onClick
     * behave alike, so any value gives the same forwarding.
     */
    public final int kind;
    public final BigFileCleanerScreen screen;

    public BigFileClickHandler(BigFileCleanerScreen screen, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.screen = screen;
                return;
            case 2:
                this.screen = screen;
                return;
            case 3:
                this.screen = screen;
                return;
            case 4:
                this.screen = screen;
                return;
            case 5:
                this.screen = screen;
                return;
            case 6:
                this.screen = screen;
                return;
            default:
                this.screen = screen;
                return;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                // The clicked view is passed through unchanged, so the screen receives exactly
                // which view was pressed.
                this.screen.onClick(view);
                return;
        }
    }
}
