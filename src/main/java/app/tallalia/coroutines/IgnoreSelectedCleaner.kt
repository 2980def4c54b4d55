/*
 * Adds both path lists to the repository's whitelist and does nothing else.
 */
package app.tallalia.coroutines

suspend fun ignoreSelectedCleaner(viewModel: JunkFileIgnoreViewModel, paths: MutableList<String>, extraPaths: MutableList<String>) {
    viewModel.repository.addToWhitelist(paths, extraPaths)
}
