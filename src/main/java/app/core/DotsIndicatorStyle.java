/*
 * Holds the style settings of a dots indicator element, exposed through read-only getters. The
 * settings are colors as strings, default and active dot sizes, dot count, distance, animation
 * speed and a reversed-direction flag. getTypeName reports the type field. equals and hashCode
 * cover every field including type, while toString appends all fields but type to the base class's
 * text.
 */
package app.core;

public class DotsIndicatorStyle extends ElementBox {

    private String color_active;

    private int count;

    private String color_default;

    private int size_default;

    private int size_active;

    private float speed;

    private boolean direction_reversed;
    private int distance;

    /**
     * Default type name returned by getTypeName and included in equals and hashCode.
     */
    private String type = "security_dots";

    @Override
    public final String getTypeName() {
        return type;
    }

    public final int getSizeActive() {
        return size_active;
    }

    public final int getCount() {
        return count;
    }

    public final String getColorDefault() {
        return color_default;
    }

    public final int getSizeDefault() {
        return size_default;
    }

    public final boolean isDirectionReversed() {
        return direction_reversed;
    }
    public final int getDistance() {
        return distance;
    }

    public final float getSpeed() {
        return speed;
    }

    public final String getColorActive() {
        return color_active;
    }

    @Override
    public final int hashCode() {
        int prime = 31;
        int result = 1;
        result = prime * result + ((color_default == null) ? 0 : color_default.hashCode());
        result = prime * result + ((color_active == null) ? 0 : color_active.hashCode());
        result = prime * result + size_default;
        result = prime * result + size_active;
        // Speed is scaled by 10 and rounded to fit the int hash; e.g. 1.25f gives
        // Math.round(12.5f) = 13. Speeds differing only below that step, such as 1.21f and 1.24f
        // (both 12), share a hash, and equals still tells them apart.
        result = prime * result + Math.round(speed * 10);
        // 1231 and 1237 are the constants Boolean.hashCode uses for true and false.
        result = prime * result + (direction_reversed ? 1231 : 1237);
        result = prime * result + count;
        result = prime * result + distance;
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so a subclass instance never equals a DotsIndicatorStyle
        // even with identical fields.
        if (getClass() != obj.getClass())
            return false;
        DotsIndicatorStyle other = (DotsIndicatorStyle) obj;
        if (color_default == null) {
            if (other.color_default != null)
                return false;
        } else if (!color_default.equals(other.color_default))
            return false;
        if (color_active == null) {
            if (other.color_active != null)
                return false;
        } else if (!color_active.equals(other.color_active))
            return false;
        if (size_default != other.size_default ) {
            return false;
        }
        if (size_active != other.size_active ) {
            return false;
        }
        // Compares with ==, so 0.0f and -0.0f count as equal; hashCode maps both to 0 as well,
        // keeping the two methods consistent.
        if (speed != other.speed) {
            return false;
        }
        if(direction_reversed != other.direction_reversed) {
            return false;
        }
        if(count != other.count) {
            return false;
        }
        if(distance != other.distance) {
            return false;
        }
        if (type == null) {
            return other.type == null;
        } else return type.equals(other.type);
    }
    @Override
    public final String toString() {
        // Appends every field except type after the base class's own string.
        return StringUtils.concatToBuilder(super.toString()," color_default: ")
                .append(color_default)
                .append(" color_active: ")
                .append(color_active)
                .append(" size_default: ")
                .append(size_default)
                .append(" size_active: ")
                .append(size_active)
                .append(" speed: ")
                .append(speed)
                .append(" direction_reversed: ")
                .append(direction_reversed)
                .append(" count: ")
                .append(count)
                .append(" distance: ")
                .append(distance)
                .toString();
    }
}
