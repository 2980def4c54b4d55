/*
 * Defines a random source: subclasses supply raw bits and ints, and the base derives uniform draws
 * over a half-open range [from, until). SerializedRandom forwards every call to the shared
 * platformRandom.
 */
package app.random

import app.platform.PlatformImplementations
import java.io.Serializable

abstract class RandomBase {

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    abstract fun nextInt(until: Int): Int

    open fun nextInt(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }

        val n = until - from

        // n is positive, or exactly Int.MIN_VALUE when the span is 2^31. Any other negative n
        // means the span overflowed.
        if (n > 0 || n == Int.MIN_VALUE) {

            // For a power of two, take exactly enough bits: with n = 8, the leading zero count is
            // 28, so nextBits(3) gives 0..7.
            if (n and -n == n) {
                val bits = nextBits(31 - n.countLeadingZeroBits())
                return from + bits
            }

            while (true) {
                val bits = nextInt().ushr(1)
                val r = bits % n
                // Rejects a draw whose block of n values would pass Int.MAX_VALUE, because that
                // block is incomplete and would bias the low remainders.
                if (bits - r + (n - 1) >= 0) {
                    return from + r
                }
            }
        }

        // Range size overflowed Int: draw until a value falls inside the range
        while (true) {
            val rnd = nextInt()
            if (rnd in from..<until) {
                return rnd
            }
        }
    }

    class SerializedRandom : RandomBase(), Serializable {

        override fun nextBits(bitCount: Int): Int = platformRandom.nextBits(bitCount)

        override fun nextInt(): Int = platformRandom.nextInt()

        override fun nextInt(until: Int): Int = platformRandom.nextInt(until)

        override fun nextInt(from: Int, until: Int): Int = platformRandom.nextInt(from, until)
    }

    companion object {

        val defaultRandom: SerializedRandom = SerializedRandom()

        val platformRandom: RandomBase = PlatformImplementations.implementations.defaultPlatformRandom()
    }
}
