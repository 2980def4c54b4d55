/*
 * Feeds ProgressCleanJunkScreen from LiveData. Mode 0 takes integer progress values and passes
 * them to the screen's ProgressViewJunk. Any other mode takes booleans and calls launchDone when a
 * value is true. The screen's binding must be set before progress arrives.
 */
package app.tallalia.screens;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.databinding2.BaseProgressJunkBinding;

import com.example.antivirus.applock.clean.functions.tallalia.screens.ProgressCleanJunkScreen;
import com.example.antivirus.applock.clean.ui.tallalia.ProgressViewJunk;

public final class ProgressCleanObserver implements Observer {
    public final int mode;
    public final ProgressCleanJunkScreen screen;

    public ProgressCleanObserver(ProgressCleanJunkScreen progressCleanJunkScreen, int i) {
        this.mode = i;
        this.screen = progressCleanJunkScreen;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                ProgressCleanJunkScreen screen = this.screen;
                Integer it = (Integer) obj;
                int i = ProgressCleanJunkScreen.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "this$0");
                BaseProgressJunkBinding baseProgressJunkBinding = screen.binding;
                // If binding is still null, the Kotlin helper below throws an
                // uninitialized-property exception naming binding, so the following throw null is
                // never reached.
                if (baseProgressJunkBinding != null) {
                    ProgressViewJunk progressViewJunk = baseProgressJunkBinding.progressView;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                    // The integer is passed on unchanged, and no range is enforced here.
                    progressViewJunk.setProgress(it.intValue());
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                ProgressCleanJunkScreen screen2 = this.screen;
                Boolean bool2 = (Boolean) obj;
                int i2 = ProgressCleanJunkScreen.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool2, "it");
                // False values are ignored; each true value calls launchDone again, so repeated
                // true emissions repeat it.
                if (bool2.booleanValue()) {
                    screen2.launchDone();
                    return;
                }
                return;
        }
    }
}
