package ui

/**
 * Adds modifier flags to KCallableLike; as a Function<R>, an instance also serves as a function
 * value returning R.
 */
interface KFunctionLike<out R> : KCallableLike<R>, Function<R> {
    /** Returns `true` if this function is marked with the `operator` modifier. */
    val isOperator: Boolean

    /** Returns `true` if this function is marked with the `infix` modifier. */
    val isInfix: Boolean

    /** Returns `true` if this function is marked with the `inline` modifier. */
    val isInline: Boolean

    /** Returns `true` if this function is marked with the `external` modifier. */
    val isExternal: Boolean

    /**
     * Returns `true` if this is a suspending function (i.e. it has the `suspend` modifier).
     */
    override val isSuspend: Boolean
}
