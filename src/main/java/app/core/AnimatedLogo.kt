/*
 * Logo state: either shown with a resource id and an animation flag, or hidden.
 */
package app.core

sealed class AnimatedLogo {
    data class Visible(val resId: Int, val isAnimated: Boolean) : AnimatedLogo()

    object Hidden : AnimatedLogo()
}
