/*
 * Runs the view model's insertBookmarkCoroutine for this one bookmark on Dispatchers.Default, so
 * run suspends until that call returns.
 */
package app.midafen.viewmodel

import app.model.MidaFenBookmarkItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AddBookmarkCoroutine(private val viewModel: MidaFenViewModel, private val bookmark: MidaFenBookmarkItem) {

    suspend fun run() {
        withContext(Dispatchers.Default) {
            viewModel.insertBookmarkCoroutine(bookmark)
        }
    }
}
