package app.utility

/**
 * A subscriber whose target receives the configuration's timestamps.
 */
class ConfigListener(val target: Target) {
  class Target {
    var initialConfigTime: Long = 0
    var lastUpdateConfigTime: Long = 0
  }
}
