package extensions

/**
 * Length of a count-up animation to this value: 10 ms a unit, between 300 ms and 1.5 s.
 */
fun Int.duration(): Long = (this * 10L).coerceIn(300L, 1500L)

fun Float.duration(): Long = toInt().duration()
