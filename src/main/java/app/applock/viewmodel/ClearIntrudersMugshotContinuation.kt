/*
 * Calls refreshAll on the intruder list view model's repository and suspends until it returns.
 */
package app.applock.viewmodel

suspend fun clearIntrudersMugshotContinuation(viewModele: ListIntruderViewModel) {
    viewModele.repository.refreshAll()
}
