package app.core

/** How the journey options entry is shown: usable, shown but not usable, or hidden. */
enum class VisibilityState {
    VISIBLE,
    DISABLED,
    GONE,
}
