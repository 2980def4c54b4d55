package app.prefs.listeners;

import com.example.antivirus.applock.clean.services.SuperAntivirusService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the wrapped function, and both classId branches do the same thing. A null function throws
 * at the check, and one that is not a Function0 throws ClassCastException.
 */
public final class FunctionRunnable implements Runnable {
    public final int classId;
    public final kotlin.Function function;

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                kotlin.Function function = this.function;
                SuperAntivirusService.Companion companion = SuperAntivirusService.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                ((kotlin.jvm.functions.Function0) function).invoke();
                return;
            default:
                kotlin.Function task = this.function;
                SuperAntivirusService.Companion serviceCompanion = SuperAntivirusService.Companion;
                Intrinsics.checkNotNullParameter(task, "$tmp0");
                ((kotlin.jvm.functions.Function0) task).invoke();
                return;
        }
    }

    public FunctionRunnable(kotlin.Function function, int classId) {
        this.classId = classId;
        this.function = function;
    }
}
