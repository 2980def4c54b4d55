package pi

import kotlin.Function

/**
 * A function that reports its number of parameters.
 */
public interface g_2<out T> : Function<T> {
    /**
     * Returns the arity of this function.
     */
    public val arity: Int
}
