/*
 * Immutable value for one rotary scroll: vertical and horizontal pixel amounts plus the uptime at
 * which it happened, with value-based equality, hashing and text form.
 */
package app.core;

public final class RotaryScrollEvent {
    public final float horizontalScrollPixels;
    public final float verticalScrollPixels;
    public final long uptimeMillis;

    /**
     * Vertical comes first in the arguments, even though horizontal is declared first among the
     * fields.
     */
    public RotaryScrollEvent(float verticalScrollPixels, float horizontalScrollPixels, long uptimeMillis) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RotaryScrollEvent) {
            RotaryScrollEvent rotaryScrollEvent = (RotaryScrollEvent) obj;
            // Equality needs all three fields to match exactly with ==, so 1.0f and 1.0001f count
            // as different.
            return rotaryScrollEvent.verticalScrollPixels == this.verticalScrollPixels && rotaryScrollEvent.horizontalScrollPixels == this.horizontalScrollPixels && rotaryScrollEvent.uptimeMillis == this.uptimeMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the vertical hash times 31, mixes in the horizontal value, then adds the
        // uptime hash.
        return Long.hashCode(this.uptimeMillis) + TextInputHelper.hashFloat(this.horizontalScrollPixels, Float.hashCode(this.verticalScrollPixels) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RotaryScrollEvent(verticalScrollPixels=");
        sb.append(this.verticalScrollPixels);
        sb.append(",horizontalScrollPixels=");
        sb.append(this.horizontalScrollPixels);
        sb.append(",uptimeMillis=");
        sb.append(this.uptimeMillis);
        // E.g.
        // "RotaryScrollEvent(verticalScrollPixels=1.5,horizontalScrollPixels=0.0,uptimeMillis=42)",
        // with no spaces after the commas.
        sb.append(')');
        return sb.toString();
    }
}
