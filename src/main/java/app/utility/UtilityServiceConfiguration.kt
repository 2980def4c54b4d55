/*
 * Carries the two configuration timestamps, both defaulting to 0, that ConfigManager copies to
 * listeners.
 */
package app.utility

data class UtilityServiceConfiguration(
    val initialConfigTime: Long = 0,
    val lastUpdateConfigTime: Long = 0,
)
