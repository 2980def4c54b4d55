/*
 * Fetches the clipboard item named by the detail screen's navigation id, stores it on the screen,
 * then binds it.
 */
package app.clipboard

import app.model.ClipboardItem
import com.example.antivirus.applock.clean.functions.clipboardmanager.screens.ClipboardDetailScreen

class ClipboardDataLoader(
    private val screen: ClipboardDetailScreen
) {
    suspend fun load() {
        // A null lookup returns early, leaving the screen's item and views unchanged.
        val item: ClipboardItem = screen.viewModel.getClipboardItem(screen.navArgs.clipboardId) ?: return
        screen.clipboardItem = item
        screen.bindItem()
    }
}
