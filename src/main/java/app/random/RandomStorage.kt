package app.random

import java.util.Random

/**
 * One java.util.Random per thread, created on the thread's first read.
 */
class RandomStorage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
