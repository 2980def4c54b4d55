package app.platform

import app.random.RandomBase

/**
 * Picks the platform's random source; subclasses choose it by API level.
 */
abstract class ApiVersionBase {
    abstract fun createByApiLevel(): RandomBase

    fun defaultPlatformRandom(): RandomBase = createByApiLevel()
}
