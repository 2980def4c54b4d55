/*
 * Declares a function-like type that always returns Unit and adds no members.
 */
package ui

interface KUnitFunctionLike<V> : KFunctionLike<Unit>
