package model

/** Turning a library's invite code on or off; the API takes the lower-case name. */
enum class ToggleAction {
    ACTIVATE, DEACTIVATE
}
