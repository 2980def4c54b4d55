package app.lock.manager

import kotlinx.coroutines.delay

class TopAppObserverStart(private val observer: TopAppObserver) {
    suspend fun run() {
        delay(500)
        var topPackage = observer.topPackageNameStrategy()
        while (true) {
            if (observer.topPackageName != topPackage){
                observer.topPackageLiveData.value = topPackage.also { observer.topPackageName = it }
            }else{
                CoreAppLocker.fixBugTopNotChangedButLoginScreenHidden(topPackage)
            }
            delay(500)
            topPackage = observer.topPackageNameStrategy()
        }
    }
}
