package app.lock.channel

/** Answer of the lock activity to the engine, posted through ActivityDataChannel.rawResponses. */
abstract class ChannelResponse
