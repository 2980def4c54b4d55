/*
 * The callback of SuggestionDialogObserverB's dialog; it forwards to viewModel.showSecondPrompt.
 */
package app.suggestion.observers

import suggestion.SuggestionViewModel

internal class SuggestionScreenLambdaH(private val viewModel: SuggestionViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.showSecondPrompt()
    }
}
