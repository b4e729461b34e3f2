/*
 * A MediaItem whose type is fixed to "gyroscope_image" by the constructor. Equality and hashing
 * use only the key and the type.
 */
package app.core;

public class GyroscopeImageHeaderContent extends MediaItem {
    public GyroscopeImageHeaderContent() {
        this.type = "gyroscope_image";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // This is an exact class check, so a plain MediaItem or a subclass with the same key and
        // type is never equal to this object.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        MediaItem other = (MediaItem) obj;
        if (this.getKey() == null) {
            if (other.getKey() != null) {
                return false;
            }
        } else if (!this.getKey().equals(other.getKey())) {
            return false;
        }
        if (this.type == null) {
            if (other.type != null) {
                return false;
            }
        } else if (!this.type.equals(other.type)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        // The standard 31-multiplier hash over the same two values that equals compares, with null
        // counted as 0, so equal objects hash alike.
        result = prime * result + ((this.getKey() == null) ? 0 : this.getKey().hashCode());
        result = prime * result + ((this.type == null) ? 0 : this.type.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // This class adds no fields, so the label holds nothing and the parent's text follows it.
        return "TicketHeaderContentImageGyroscope{" +
                "} " + super.toString();
    }
}
