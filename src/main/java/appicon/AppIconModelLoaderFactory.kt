/*
 * Glide factory that returns a new AppIconModelLoader on every build call; it holds no state, so
 * teardown has nothing to release.
 */
package appicon

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

class AppIconModelLoaderFactory : ModelLoaderFactory<String, Drawable> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, Drawable> {
        return AppIconModelLoader()
    }

    override fun teardown() {}
}
