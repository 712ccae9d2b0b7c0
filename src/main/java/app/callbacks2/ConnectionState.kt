package app.callbacks2

/**
 * State of the connection to the billing service.
 */
enum class ConnectionState {
    IDLE, CONNECTING, CONNECTED, DISCONNECTED, FAILED
}
