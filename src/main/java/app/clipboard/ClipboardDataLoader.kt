package app.clipboard

import app.base.RunAndWaitJob
import app.model.ClipboardItem
import clipboard.viewmodels.GetClipboardItemCoroutine
import com.example.antivirus.applock.clean.functions.clipboardmanager.screens.ClipboardDetailScreen
import kotlinx.coroutines.withContext

/**
 * Loads one clipboard item by the id in the navigation arguments and binds it to the detail
 * screen.
 */
class ClipboardDataLoader(
    private val screen: ClipboardDetailScreen
) {
    suspend fun load() {
        val vm = screen.viewModel
        val id = screen.navArgs.clipboardId

        // Suspends until the lookup in the view model's context returns. The item must be assigned
        // before bindItem reads it.
        val item: ClipboardItem = withContext(
            vm.coroutineScope.coroutineContext,
            RunAndWaitJob(
                GetClipboardItemCoroutine(vm, id, null),
                null
            )
        )

        screen.clipboardItem = item
        screen.bindItem()
    }
}
