package pi

import di.a_2

/**
 * A function that reports its number of parameters.
 */
public interface g_2<out T> : a_2<T> {
    /**
     * Returns the arity of this function.
     */
    public val arity: Int
}
