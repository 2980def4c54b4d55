/*
 * When AppStateHolder reports stage B not ready, records pendingFlags 2 and raises stagePromptB;
 * otherwise raises secondPrompt and leaves pendingFlags as it was.
 */
package app.suggestion.observers

import app.permission.AppStateHolder
import suggestion.SuggestionViewModel

internal class SuggestionScreenLambdaF(private val viewModel: SuggestionViewModel) : Function0<Unit> {
    override fun invoke() {
        if (!AppStateHolder.isStageBReady()) {
            viewModel.pendingFlags = 2
            viewModel.stagePromptB.value = true
        } else {
            viewModel.secondPrompt.value = true
        }
    }
}
