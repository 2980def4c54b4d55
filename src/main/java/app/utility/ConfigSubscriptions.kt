package app.utility

/**
 * The subscriptions ConfigManager exposes.
 */
class ConfigSubscriptions
