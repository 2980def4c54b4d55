/*
 * Only checks that the view model is non-null, since Objects.requireNonNull throws
 * NullPointerException otherwise.
 */
package app.tallalia.coroutines

import com.example.antivirus.applock.clean.functions.tallalia.viewmodels.JunkFileCleanerViewModel
import java.util.Objects

internal fun tempCleanupCoroutine(viewModel: JunkFileCleanerViewModel) {
    Objects.requireNonNull(viewModel)
}
