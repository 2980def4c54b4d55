/*
 * Draws all random values from the Random that randomStorage.get() returns on each call.
 */
package app.random

import java.util.Random

class ThreadLocalRandomSource : AbstractRandom() {
    override fun getRandom(): Random = randomStorage.get()

    private val randomStorage = RandomStorage()
}
