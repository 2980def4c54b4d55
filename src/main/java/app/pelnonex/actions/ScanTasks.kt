package app.pelnonex.actions

import com.example.antivirus.applock.clean.functions.pelnonex.screens.PelnoNexScanningScreen
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Nothing left to boost (the scan's empty flag): straight to the done screen. */
class StartScanTask(private val screen: PelnoNexScanningScreen, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = screen.gotoResolvingDone()
}

/** Apps found: on to the result list. */
class FinishScanTask(private val screen: PelnoNexScanningScreen, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = screen.gotoMemoryResult()
}
