/*
 * Forwards the package names in one suspend call to repository.deleteFiles.
 */
package app.memory.viewmodel

suspend fun AddIgnoreBoostViewModel.addToIgnoreListCoroutine(appsPkgNameList: List<String>) {
    repository.deleteFiles(appsPkgNameList)
}
