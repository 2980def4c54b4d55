/*
 * Clears canAddBookmark synchronously on the caller's thread, because run is not a suspend
 * function.
 */
package app.midafen.viewmodel

internal class ConvertListBookmarkDoneCoroutine(private val viewModel: MidaFenViewModel) {

    fun run() {
        viewModel.canAddBookmark.value = false
    }
}
