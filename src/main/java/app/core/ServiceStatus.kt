/*
 * Declares four states: stopped, plus three foreground outcomes.
 */
package app.core

enum class ServiceStatus {
    STOPPED,
    FOREGROUND,
    FOREGROUND_VERIFIED,
    FOREGROUND_FAILED,
}
