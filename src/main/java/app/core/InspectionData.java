/*
 * An immutable pair of two int values with value-based equality: two instances are equal when both
 * number and color match.
 */
package app.core;

public final class InspectionData {
    public final int number;
    public final int color;
    public InspectionData(int number, int color) {
        this.number = number;
        this.color = color;
    }
    @Override
    public final boolean equals( Object obj) {
        if (this != obj) {
            if (!(obj instanceof InspectionData) ) {
                return false;
            }
            InspectionData other = (InspectionData) obj;
            if (this.number != other.number || this.color != other.color) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // The hash is 31 * number + color, consistent with equals; number 2 and color 5 give 67.
        return Integer.hashCode(this.color) + (Integer.hashCode(this.number) * 31);
    }
    @Override
    public final String toString() {
        return "InspectionData(number=" + this.number + ", color=" + this.color + ")";
    }
}
