/*
 * Immutable value pairing a package name with a virus name.
 */
package app.antivirus.model

data class AntiVirusInfo(
    val packageName: String,
    val virusName: String
)
