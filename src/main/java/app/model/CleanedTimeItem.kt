/*
 * Records a time value for a package name under an integer id.
 */
package app.model

data class CleanedTimeItem (
    val id: Int,
    val pkgName: String,
    val time: Long
)
