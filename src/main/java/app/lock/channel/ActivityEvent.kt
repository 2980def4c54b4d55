package app.lock.channel

/** Request from the engine to the lock activity, sent through ActivityDataChannel.events. */
abstract class ActivityEvent
