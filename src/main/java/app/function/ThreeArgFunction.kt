/*
 * Callable interface taking three typed arguments and returning R via invoke.
 */
package app.function

interface ThreeArgFunction<T1, T2, T3, R> : Function<R> {
    operator fun invoke(t1: T1, t2: T2, t3: T3): R
}
