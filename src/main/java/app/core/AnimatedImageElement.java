package app.core;

/**
 * Header element of type "animated_image": an image moved by a linear or circular animation.
 */
public class AnimatedImageElement extends MediaItem {
    private AnimationState3 animation;

    public AnimatedImageElement() {
        this.type = "animated_image";
    }

    public final AnimationState3 getAnimationParams() {
        return animation;
    }
}
