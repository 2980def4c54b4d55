/*
 * Also triggers convertListBookmark on the view model, just as InitialLoadOneCoroutine does.
 */
package app.midafen.viewmodel

internal class InitialLoadTwoCoroutine(private val viewModel: MidaFenViewModel) {

    suspend fun run() {
        viewModel.convertListBookmark()
    }
}
