/*
 * Callable interface taking five typed arguments and returning R via invoke.
 */
package app.function

interface FiveArgFunction<T1, T2, T3, T4, T5, R> : Function<R> {
    operator fun invoke(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5): R
}
