package app.callbacks

/**
 * Holds the event store and the work scheduler that a transport upload reschedules through.
 */
class ProviderHolder(val eventStore: Any?, val scheduler: Any?)
