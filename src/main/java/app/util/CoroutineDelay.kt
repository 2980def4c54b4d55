package app.util

/**
 * Suspending waits used by the screens' start-up coroutines.
 */
object CoroutineDelay {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    suspend fun delayFor(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
