/*
 * Two display modes: SIMPLE has ordinal 0 and FULL has ordinal 1.
 */
package app.core

enum class DisplayMode {
    SIMPLE,
    FULL
}
