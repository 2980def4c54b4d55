/*
 * Glide data fetcher that removes "pkgproto:" from the model string, asks the package manager for
 * that app's icon, and passes the Drawable straight to the callback on the calling thread.
 */
package appicon

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import app.permission.AppStateHolder

class AppIconFetcher(private val packageName: String, size: Int) : DataFetcher<Drawable> {

    override fun cleanup() {}

    override fun getDataClass(): Class<Drawable> = Drawable::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
        val result = try {
            // strip off the custom "key" part in the packageName
            AppStateHolder.appContext.packageManager.getApplicationIcon(packageName.replace("pkgproto:", ""))
        } catch (e: PackageManager.NameNotFoundException) {
            // An uninstalled package is reported as null data, not as a load failure.
            null
        }
        callback.onDataReady(result)
    }

    override fun cancel() {}
}
