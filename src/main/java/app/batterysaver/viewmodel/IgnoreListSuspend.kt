package app.batterysaver.viewmodel

/**
 * Starts convertList in the view model's scope and returns without waiting.
 */
fun IgnoreBatterySaverViewModel.ignoreListSuspend(listPackage: List<String>){
    launch {
        convertList(listPackage)
    }
}
