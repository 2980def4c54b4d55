/*
 * Supplies random numbers from the calling thread's ThreadLocalRandom, so no generator is shared
 * across threads.
 */
package app.random2

import app.random.AbstractRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadRandomSource : AbstractRandom() {
    override fun nextInt(rangeFrom: Int, rangeUntil: Int): Int {
        // The bounds must satisfy rangeFrom < rangeUntil, or IllegalArgumentException is thrown.
        return ThreadLocalRandom.current().nextInt(rangeFrom, rangeUntil)
    }

    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
