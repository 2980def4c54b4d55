package app.utility

/**
 * The current configuration and the listeners ConfigManager copies it onto.
 */
class ConfigState {
  var config: UtilityServiceConfiguration = UtilityServiceConfiguration()
  val listeners: MutableList<ConfigListener> = mutableListOf()
}
