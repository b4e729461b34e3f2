package app.core

/**
 * The recovery an error dialog reports back under "de.rendavia.mobility.core.ui.RECOVER_ACTION".
 */
enum class RecoverAction {
    NONE,
    RETRY,
    CANCEL,
}
