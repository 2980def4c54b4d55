/*
 * Always sets pendingFlags to 16, then raises stagePromptA while AppStateHolder reports stage A
 * not ready, and otherwise raises stagePromptB.
 */
package app.suggestion.observers

import app.permission.AppStateHolder
import suggestion.SuggestionViewModel

internal class SuggestionScreenLambdaC(private val viewModel: SuggestionViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.pendingFlags = 16
        if (!AppStateHolder.isStageAReady()) {
            viewModel.stagePromptA.value = true
        } else {
            viewModel.stagePromptB.value = true
        }
    }
}
