/*
 * Two activation kinds, ACTIVATION and USER_MENU, with ordinals 0 and 1.
 */
package app.core

enum class ActivationType {
    ACTIVATION,
    USER_MENU,
}
