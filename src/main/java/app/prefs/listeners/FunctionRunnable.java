package app.prefs.listeners;

import com.example.antivirus.applock.clean.services.SuperAntivirusService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the wrapped function, and both classId branches do the same thing. A null function throws
 * at the check, and one that is not an oi.a_2 throws ClassCastException.
 */
public final class FunctionRunnable implements Runnable {
    public final int classId;
    public final ui.e_2 function;

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                ui.e_2 function = this.function;
                SuperAntivirusService.Companion companion = SuperAntivirusService.companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                ((oi.a_2) function).invoke();
                return;
            default:
                ui.e_2 task = this.function;
                SuperAntivirusService.Companion serviceCompanion = SuperAntivirusService.companion;
                Intrinsics.checkNotNullParameter(task, "$tmp0");
                ((oi.a_2) task).invoke();
                return;
        }
    }

    public FunctionRunnable(ui.e_2 function, int classId) {
        this.classId = classId;
        this.function = function;
    }
}
