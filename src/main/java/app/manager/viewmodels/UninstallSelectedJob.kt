package app.manager.viewmodels

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Uninstalls each checked item of the current list through the repository, in list order. It stops
 * before the next item once the coroutine is inactive, and a null list does nothing.
 */
internal suspend fun CoroutineScope.uninstallSelected(
    viewModel: AppListViewModel,
    activity: AppCompatActivity
) {
    viewModel.appItemsLive.value
        ?.filter { it.checked }
        ?.forEach {
            if (!isActive) return
            viewModel.repository.cleanApps(activity, it.appEntity)
        }
}
