/*
 * Suspend function object that stops the named app's process and then closes the detected-virus
 * activity, in that order.
 */
package app.antivirus.ui

import com.example.antivirus.applock.clean.activities.DetectedAppVirusActivity
import com.example.applocker.manager.CoreAppManager
import kotlinx.coroutines.CoroutineScope

class VirusScanCoroutine(
    private val activity: DetectedAppVirusActivity,
    private val packageName: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so run can also be called directly with the same effect.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        CoreAppManager.stopAppProcess(activity, packageName)
        activity.finish()
    }
}
