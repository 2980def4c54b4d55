/*
 * Holds a suspend block; each run call runs it again and returns its result.
 */
package app.base

class RunAndWaitJob(val block: suspend () -> Any?) {
    suspend fun run(): Any? = block()
}
