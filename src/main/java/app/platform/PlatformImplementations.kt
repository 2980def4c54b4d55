package app.platform

import app.compat.ApiVersionFactory

/**
 * Holds the platform implementations RandomBase draws its default random source from.
 */
object PlatformImplementations {
    val implementations: ApiVersionBase = ApiVersionFactory()
}
