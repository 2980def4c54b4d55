/*
 * Callable interface taking no arguments and returning R via invoke.
 */
package app.function

interface ZeroArgFunction<R> : Function<R> {
    operator fun invoke(): R
}
