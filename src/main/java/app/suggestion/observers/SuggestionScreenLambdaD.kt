/*
 * A no-argument callback that just forwards to viewModel.showFirstPrompt.
 */
package app.suggestion.observers

import suggestion.SuggestionViewModel

internal class SuggestionScreenLambdaD(private val viewModel: SuggestionViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.showFirstPrompt()
    }
}
