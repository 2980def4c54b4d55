/*
 * On a true emission while the fragment is attached, asks ScanManagerHolder to create a scan
 * target and then debounces navigation to the deep clean screen through the fragment; false, null
 * or a detached fragment leave everything untouched.
 */
package app.home

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import navigation.NavigateDeepClean
import app.repositories.ScanManagerHolder

class LoadInstalledAppsObserver(
    private val fragment: HomeFragment
) : Observer<Boolean?> {

    override fun onChanged(show: Boolean?) {
        // The context check comes first because requireActivity throws when the fragment is not
        // attached to an activity.
        if (show == true && fragment.context != null) {
            val context = fragment.requireActivity()
            val isLoading = MutableLiveData(false)
            val progress = MutableLiveData(0L)
            val appsList = MutableLiveData<List<Any>>()
            val allApps = ArrayList<Any>()
            val toDelete = ArrayList<Any>()
            val installedApps = ArrayList<ApplicationInfo>()

            val packageManager = context.packageManager
            val packages = ArrayList<Any>()
            val apps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)

            for (app in apps) {
                if ((app.flags and ApplicationInfo.FLAG_SYSTEM) == 0) {
                    installedApps.add(app)
                }
            }

            ScanManagerHolder.createScanTarget()
            fragment.debounce(NavigateDeepClean(fragment))
        }
    }
}
