package appicon

import com.bumptech.glide.Glide
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Glide, set up from the manifest, sends "pkgproto:<package>" models to the app-icon loader first. */
@RunWith(RobolectricTestRunner::class)
class AppIconLoadTest {
    @Test
    fun packageModelGoesToTheAppIconLoader() {
        val registry = Glide.get(RuntimeEnvironment.getApplication()).registry
        assertTrue(registry.getModelLoaders("pkgproto:com.example.app").first() is AppIconModelLoader)
        assertTrue(registry.getModelLoaders("https://example.org/a.png").none { it is AppIconModelLoader })
    }
}
