/*
 * The four styles an InfoItem's text can take.
 */
package app.core

enum class InfoStyle {
    SUCCESS,
    WARNING,
    ERROR,
    PLAIN,
}
