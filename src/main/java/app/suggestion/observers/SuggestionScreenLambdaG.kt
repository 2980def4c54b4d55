/*
 * The callback of SuggestionDialogObserver's dialog: if stage B is not ready, it records
 * pendingFlags 64 and raises stagePromptB; otherwise it raises fileScanPrompt.
 */
package app.suggestion.observers

import app.permission.AppStateHolder
import suggestion.SuggestionViewModel

internal class SuggestionScreenLambdaG(private val viewModel: SuggestionViewModel) : Function0<Unit> {
    override fun invoke() {
        if (!AppStateHolder.isStageBReady()) {
            viewModel.pendingFlags = 64
            viewModel.stagePromptB.value = true
        } else {
            viewModel.fileScanPrompt.value = true
        }
    }
}
