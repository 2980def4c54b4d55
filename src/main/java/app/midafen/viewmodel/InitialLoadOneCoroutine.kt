/*
 * Triggers convertListBookmark on the view model and suspends until it finishes.
 */
package app.midafen.viewmodel

internal class InitialLoadOneCoroutine(private val viewModel: MidaFenViewModel) {

    suspend fun run() {
        viewModel.convertListBookmark()
    }
}
