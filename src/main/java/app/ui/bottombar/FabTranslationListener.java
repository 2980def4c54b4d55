/*
 * Callback bound to a BottomAppBar and alignment mode: when invoked through a, it moves the FAB
 * horizontally to the offset bottomBar.e returns for that mode, then passes fab.m a nested
 * callback whose b calls BottomAppBar.a on the bar.
 */
package app.ui.bottombar;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabTranslationListener extends FloatingActionButton.a_2 {
    public final BottomAppBar bottomBar;
    public final int menuAlignmentMode;

    public FabTranslationListener(BottomAppBar bottomBar, int menuAlignmentMode) {
        this.bottomBar = bottomBar;
        this.menuAlignmentMode = menuAlignmentMode;
    }

    @Override
    public void a(@NonNull FloatingActionButton fab) {
        fab.setTranslationX(bottomBar.e(menuAlignmentMode));
        fab.m(new FloatingActionButton.a_2() {
            @Override
            public void b(FloatingActionButton fab) {
                BottomAppBar.a(bottomBar);
            }
        }, true);
    }
}
