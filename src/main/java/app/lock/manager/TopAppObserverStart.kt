/*
 * Polls the observer's top-package strategy every 500 ms without end, after an initial 500 ms
 * delay. A new non-empty package is recorded and published to topPackageLiveData, while an
 * unchanged one is passed to the hidden-login check. Empty results are ignored.
 */
package app.lock.manager

import kotlinx.coroutines.delay

class TopAppObserverStart(private val observer: TopAppObserver) {
    suspend fun run() {
        delay(500)
        var topPackage = observer.topPackageNameStrategy()
        while (true) {
            if (topPackage.isNotEmpty() && observer.topPackageName != topPackage){
                // Because this sets value directly, run must be called on the main thread.
                observer.topPackageLiveData.value = topPackage.also { observer.topPackageName = it }
            }else if (topPackage.isNotEmpty()){
                CoreAppLocker.fixBugTopNotChangedButLoginScreenHidden(topPackage)
            }
            delay(500)
            topPackage = observer.topPackageNameStrategy()
        }
    }
}
