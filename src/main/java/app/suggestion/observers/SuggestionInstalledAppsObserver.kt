/*
 * On a true emission while the screen still has a context, collects the installed applications
 * that lack FLAG_SYSTEM. It then calls ScanManagerHolder.createScanTarget and passes
 * NavigateInstalledAppsAndFinish to the screen's debounce.
 */
package app.suggestion.observers

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.navigation.NavigateInstalledAppsAndFinish
import com.example.antivirus.applock.clean.functions.suggestion.screens.SuggestionScreen
import app.repositories.ScanManagerHolder

internal class SuggestionInstalledAppsObserver<T>(private val suggestionScreen: SuggestionScreen) : Observer<T> {
    override fun onChanged(t: T) {
        // The context check comes first because requireActivity throws once the fragment is
        // detached.
        if (t as Boolean && suggestionScreen.context != null) {
            val activity = suggestionScreen.requireActivity()
            val mOpenBoostEventLiveData = MutableLiveData(false)
            val mTotalRamLiveData = MutableLiveData(0L)
            val mAppListLiveData = MutableLiveData<Any>()
            val mSelectedProcessLiveData = ArrayList<String>()
            val mKilledProcessLiveData = ArrayList<Long>()
            val appList = ArrayList<ApplicationInfo>()
            val packageManager = activity.packageManager
            val mPreviousList = ArrayList<Any>()
            // GET_META_DATA makes each returned ApplicationInfo carry its metaData bundle.
            val packageInfoList =
                packageManager.getInstalledApplications(PackageManager.GET_META_DATA)

            // Keep only the user-installed (non-system) applications
            for (packageInfo in packageInfoList) {
                // The flags are masked, so any set FLAG_SYSTEM bit excludes the app: flags 0x81
                // AND 0x1 gives 1 and the app is skipped, while 0x80 gives 0 and the app is kept.
                if (packageInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                    appList.add(packageInfo)
                }
            }

            ScanManagerHolder.createScanTarget()
            suggestionScreen.debounce(NavigateInstalledAppsAndFinish(suggestionScreen))
        }
    }
}
