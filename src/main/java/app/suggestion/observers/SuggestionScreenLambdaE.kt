/*
 * A no-argument callback that only forwards to viewModel.showThirdPromptWithFourth.
 */
package app.suggestion.observers

import suggestion.SuggestionViewModel

internal class SuggestionScreenLambdaE(private val viewModel: SuggestionViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.showThirdPromptWithFourth()
    }
}
