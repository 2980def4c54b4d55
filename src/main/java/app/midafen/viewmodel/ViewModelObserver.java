/*
 * LiveData observer bound to one MidaFenViewModel, whose reaction to a change depends on kind.
 * Kind 2 copies the list into the model's suggestions. Kinds 0 and 1 replace loadJob with a new
 * job built in the viewModelScope, running InitialLoadOneCoroutine or InitialLoadTwoCoroutine
 * respectively. Kind 3 and any other kind call updateSelectedIndex, which ignores the new value.
 */
package app.midafen.viewmodel;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import xi.g1_2;

public final class ViewModelObserver implements Observer {
	public final MidaFenViewModel viewModel;
	// Selects which reaction onChanged() performs.
	public final int kind;

	public ViewModelObserver(MidaFenViewModel viewModel, int i) {
		this.kind = i;
		this.viewModel = viewModel;
	}

	@Override // androidx.lifecycle.Observer
	public final void onChanged(Object obj) {
		switch (this.kind) {
			case 2: {
				MidaFenViewModel model = this.viewModel;
				List suggestions = (List) obj;
				// Throws if the observer was built with a null model.
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
				model.suggestions.setValue(suggestions);
				return;
			}
			// Placed mid-switch but only taken for kinds other than 0 to 3; case order does not
			// change the matching.
			default: {
				MidaFenViewModel model = this.viewModel;
				List pinnedSites = (List) obj;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
				model.updateSelectedIndex();
				return;
			}
			case 3: {
				MidaFenViewModel model = this.viewModel;
				String searchQuery = (String) obj;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
				model.updateSelectedIndex();
				return;
			}
			case 0: {
				MidaFenViewModel model = this.viewModel;
				List list = (List) obj;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
				// The earlier job, if any, receives a(null) before loadJob is overwritten, so each
				// change starts one fresh job and the old one is not simply lost.
				g1_2 job = model.loadJob;
				if (job != null) {
					job.a(null);
				}
				model.loadJob = xi.g_2.c(ViewModelKt.getViewModelScope(model), null, 0, new InitialLoadOneCoroutine(model, null), 3, null);
				return;
			}
			case 1: {
				MidaFenViewModel model = this.viewModel;
				// The Boolean value is not read; any change restarts the load.
				Boolean bool = (Boolean) obj;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
				g1_2 job = model.loadJob;
				if (job != null) {
					job.a(null);
				}
				model.loadJob = xi.g_2.c(ViewModelKt.getViewModelScope(model), null, 0, new InitialLoadTwoCoroutine(model, null), 3, null);
				return;
			}
		}
	}
}
