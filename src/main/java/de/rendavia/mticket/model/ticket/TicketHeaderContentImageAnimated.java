package de.rendavia.mticket.model.ticket;

import app.core.AnimationState3;

/**
 * Content "animated_image": an image moved by a linear or circular animation.
 */
public class TicketHeaderContentImageAnimated extends TicketHeaderContentImage {
    private AnimationState3 animation;

    public TicketHeaderContentImageAnimated() {
        super("animated_image");
    }

    public AnimationState3 getAnimation() {
        return animation;
    }
}
