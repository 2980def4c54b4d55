package appicon

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule

/**
 * Registers the "pkgproto:<package>" loader, so the lists' toPackageProto() loads show installed
 * app icons. Declared in the manifest (meta-data value "GlideModule"), which Glide reads at start.
 */
@Suppress("DEPRECATION")
class AppIconGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.prepend(String::class.java, Drawable::class.java, AppIconModelLoaderFactory())
    }
}
