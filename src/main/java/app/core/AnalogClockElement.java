package app.core;

/**
 * Header element of type "analog_clock": a clock drawn in the given colour.
 */
public class AnalogClockElement extends ElementBox {
    private String color;

    @Override
    public String getTypeName() {
        return "analog_clock";
    }

    public final String getColor() {
        return color;
    }
}
