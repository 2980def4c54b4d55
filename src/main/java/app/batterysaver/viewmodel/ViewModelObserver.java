/*
 * Reacts to changes in a LiveData of lists by restarting work held in
 * AddIgnoreBatterySaverViewModel. On each change it first passes the job stored in the view model,
 * if there is one, to that job's a method. It then stores in the same job field the result of
 * xi.g_2.c, built from the view model's scope and a new suspend object. Mode 0 uses
 * AddIgnoreInitSuspend and any other mode uses AddIgnoreCollectSuspend; the incoming list itself
 * is not read.
 */
package app.batterysaver.viewmodel;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

public final class ViewModelObserver implements Observer<List<?>> {
    public final int mode;
    public final AddIgnoreBatterySaverViewModel owner;

    public ViewModelObserver(AddIgnoreBatterySaverViewModel addIgnoreBatterySaverViewModel, int i) {
        this.mode = i;
        this.owner = addIgnoreBatterySaverViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(List<?> list) {
        switch (this.mode) {
            case 0: {
                AddIgnoreBatterySaverViewModel addIgnoreBatterySaverViewModel = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addIgnoreBatterySaverViewModel, "this$0");
                xi.g1_2 job = addIgnoreBatterySaverViewModel.job;
                // The old job is dealt with before the field is overwritten below, because after
                // that assignment this code keeps no reference to it.
                if (job != null) {
                    job.a(null);
                }
                addIgnoreBatterySaverViewModel.job = xi.g_2.c(ViewModelKt.getViewModelScope(addIgnoreBatterySaverViewModel), null, 0, new AddIgnoreInitSuspend(addIgnoreBatterySaverViewModel, null), 3, null);
                return;
            }
            default: {
                AddIgnoreBatterySaverViewModel addIgnoreBatterySaverViewModel = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addIgnoreBatterySaverViewModel, "this$0");
                xi.g1_2 job = addIgnoreBatterySaverViewModel.job;
                if (job != null) {
                    job.a(null);
                }
                addIgnoreBatterySaverViewModel.job = xi.g_2.c(ViewModelKt.getViewModelScope(addIgnoreBatterySaverViewModel), null, 0, new AddIgnoreCollectSuspend(addIgnoreBatterySaverViewModel, null), 3, null);
                return;
            }
        }
    }
}
