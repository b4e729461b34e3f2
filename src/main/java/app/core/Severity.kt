/*
 * Four message levels, declared from error down to info.
 */
package app.core

enum class Severity {
    ERROR,
    WARNING,
    SUCCESS,
    INFO,
}
