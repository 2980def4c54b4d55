package app.bigfile

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Observer of one source of ListBigFileViewModel.files (0 = loaded list, 1 = sort order, 2 = sort
 * type): any change cancels the running conversion and refreshes the list again.
 */
class AppInfo(private val viewModel: ListBigFileViewModel, private val index: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        viewModel.job?.cancel()
        viewModel.job = viewModel.viewModelScope.launch(
            block = if (index == 0) viewModel.observeCoroutine() else viewModel.reloadCoroutine()
        )
    }
}
