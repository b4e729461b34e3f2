/*
 * The four kinds an InfoText's text can be marked as.
 */
package app.core

enum class InfoTextType {
    SUCCESS,
    WARNING,
    ERROR,
    PLAIN,
}
