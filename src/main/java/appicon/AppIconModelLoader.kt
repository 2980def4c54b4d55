/*
 * Glide model loader that claims only strings starting with "pkgproto:". It pairs each one with an
 * AppIconFetcher and caches under the full model string, so every package gets its own cache
 * entry.
 */
package appicon

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

class AppIconModelLoader : ModelLoader<String, Drawable> {

    override fun buildLoadData(
        model: String,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Drawable> {
        return ModelLoader.LoadData(
            ObjectKey(model),
            AppIconFetcher(model, Math.max(width, height))
        )
    }

    override fun handles(model: String): Boolean {
        return model.startsWith("pkgproto:")
    }
}
