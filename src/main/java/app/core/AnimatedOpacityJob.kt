package app.core

class AnimatedOpacityJob(
    private val animatable: rj<Float, bl>,
    private val targetVisible: Boolean,
    private val animationSpec: wk<Float>,
    private val onAnimationEnd: () -> Unit,
) {
    suspend fun run() {
        val target = if (targetVisible) 1f else 0f
        rj.b(animatable, target, animationSpec)

        // Not called if the animation call throws.
        onAnimationEnd()
    }
}
