/*
 * Keeps the current service configuration in a lazily created ConfigState. On each update it
 * copies the two time fields to every listener's target. The instance is volatile, so a replaced
 * manager is seen by all threads.
 */
package app.utility

import androidx.annotation.VisibleForTesting

class ConfigManager @VisibleForTesting constructor() {

  private val state = lazy { ConfigState() }

  val subscriptions = ConfigSubscriptions()

  fun updateConfig(newValue: UtilityServiceConfiguration) {
    val currentState = state.value
    // Swap the config and snapshot the listeners under the state's lock
    val listeners = synchronized(currentState) {
      currentState.config = newValue
      currentState.listeners.toList()
    }

    // Listeners are notified outside the lock. A listener added after the snapshot is not notified
    // by this call.
    listeners.forEach { listener ->
      listener.target.run {
        initialConfigTime = newValue.initialConfigTime
        lastUpdateConfigTime = newValue.lastUpdateConfigTime
      }
    }
  }

  companion object {
    @Volatile
    var instance: ConfigManager = ConfigManager()
  }

}
