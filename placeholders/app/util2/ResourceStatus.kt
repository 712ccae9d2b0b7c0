// Placeholder until P0 brings app/util2/ResourceStatus
package app.util2

enum class ResourceStatus {
    SUCCESS, ERROR, LOADING, EMPTY, IDLE, COMPLETED, CANCEL, CANCELED, EXCEPTION, OFFLINE, MUTED, NOT_FOUND
}
