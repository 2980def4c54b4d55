/*
 * Data class holding one function name. Its equality and hashing compare funcName only.
 */
package app.lock.manager

data class FunctionInfo(
    val funcName: String,
)
