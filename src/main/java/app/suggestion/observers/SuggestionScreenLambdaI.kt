/*
 * The callback of SuggestionDialogObserverC's dialog; it forwards to viewModel.showSecondPrompt.
 */
package app.suggestion.observers

import suggestion.SuggestionViewModel

internal class SuggestionScreenLambdaI(private val viewModel: SuggestionViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.showSecondPrompt()
    }
}
