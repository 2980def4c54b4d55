/*
 * Picks the random source by platform level: ThreadLocalRandomSource below API 34, and
 * ThreadRandomSource at 34 or above or when the level cannot be read.
 */
package app.compat

import app.platform.ApiVersionBase
import app.random.RandomBase
import app.random.ThreadLocalRandomSource
import app.random2.ThreadRandomSource

open class ApiVersionFactory : ApiVersionBase() {
    override fun createByApiLevel(): RandomBase {
        // A null sdkInt makes this comparison false, so an unknown level takes the else branch.
        return if (SdkIntHolder.sdkInt?.let { it < 34 } == true) {
            ThreadLocalRandomSource()
        } else {
            ThreadRandomSource()
        }
    }

    object SdkIntHolder {
        // Build.VERSION.SDK_INT read by reflection; null when missing, not an Int or not positive
        val sdkInt: Int? by lazy(LazyThreadSafetyMode.PUBLICATION) {
            runCatching {
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")[null]
            }.getOrNull()?.let {
                it as? Int
            }?.takeIf { it > 0 }
        }


    }
}
