/*
 * Observes a LiveData of lists for ParentBatterySaveViewModel, and on each change it asks that
 * view model to rebuild its items through refreshItems. The delivered list is never read; only the
 * fact that it changed matters. Mode 0 and every other mode value run the same steps.
 */
package app.batterysaver.viewmodel;

import androidx.lifecycle.Observer;

import com.example.antivirus.applock.clean.functions.batterysaver.viewmodels.ParentBatterySaveViewModel;

import java.util.List;

public final class BatterySaveObserver implements Observer<List<?>> {
    public final int mode;
    public final ParentBatterySaveViewModel viewModel;

    public BatterySaveObserver(ParentBatterySaveViewModel parentBatterySaveViewModel, int i) {
        this.mode = i;
        this.viewModel = parentBatterySaveViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(List<?> list) {
        switch (this.mode) {
            case 0: {
                ParentBatterySaveViewModel parentBatterySaveViewModel = this.viewModel;
                // Throws at once if the stored view model is null, before refreshItems is reached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parentBatterySaveViewModel, "this$0");
                parentBatterySaveViewModel.refreshItems();
                return;
            }
            default: {
                ParentBatterySaveViewModel parentBatterySaveViewModel = this.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parentBatterySaveViewModel, "this$0");
                parentBatterySaveViewModel.refreshItems();
                return;
            }
        }
    }
}
