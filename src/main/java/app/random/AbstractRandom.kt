package app.random

import java.util.Random

abstract class AbstractRandom : RandomBase() {

    // Top bitCount bits of a random int; the mask makes a bitCount of 0 yield 0
    override fun nextBits(bitCount: Int): Int =
        getRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = getRandom().nextInt()

    /**
     * java.util.Random.nextInt(bound) throws IllegalArgumentException when until <= 0.
     */
    override fun nextInt(until: Int): Int = getRandom().nextInt(until)

    abstract fun getRandom(): Random
}
