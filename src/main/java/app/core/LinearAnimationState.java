package app.core;

import com.google.gson.annotations.SerializedName;

/**
 * Animation "linear": the image moves horizontally or vertically at speed (dp per second); repeat_mode
 * is "repeat" or "repeat_mirrored", and switched runs it in reverse.
 */
public class LinearAnimationState extends AnimationState3 {
    private int speed;
    private String direction;
    @SerializedName("repeat_mode")
    private String repeatMode;

    @Override
    public String getType() {
        return "linear";
    }

    @Override
    public int getSpeed() {
        return speed;
    }

    public final String getDirection() {
        return direction;
    }

    public final String getRepeatMode() {
        return repeatMode;
    }

    public final boolean isReversed() {
        return switched;
    }
}
