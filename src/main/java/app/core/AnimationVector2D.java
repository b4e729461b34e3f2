/*
 * Stores a two-component float value behind the indexed get and set interface of
 * AnimationVectorBase, with index 0 mapped to first and index 1 to second. newVector creates a
 * zeroed instance of the same shape, and equals and hashCode compare both components.
 */
package app.core;

/**
 * Animation vector holding a two-dimensional value.
 */
public final class AnimationVector2D extends AnimationVectorBase {

    public float first;
    public float second;

    public final int SIZE;

    public AnimationVector2D(float v1, float v2) {
        super();

        this.first = v1;
        this.second = v2;
        this.SIZE = 2;

    }

    @Override
    public final int getSize() {
        return SIZE;
    }

    @Override
    public final float get(int index) {
        if (index == 0) {
            return first;
        }

        // Any index other than 0 or 1, negative ones included, reads as 0 instead of failing; for
        // example get(5) returns 0.0.
        if (index != 1) {
            return 0.0F;
        }

        return second;
    }

    @Override
    public final AnimationVectorBase newVector() {
        return new AnimationVector2D(0.0F, 0.0F);
    }

    @Override
    public final void reset() {
        this.first = 0.0F;
        this.second = 0.0F;
    }

    @Override
    public final void set(int index, float value) {
        if (index == 0) {
            this.first = value;

        } else {
            // A write to an index outside 0 and 1 is ignored.
            if (index == 1) {
                this.second = value;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof AnimationVector2D && ((AnimationVector2D) obj).first == this.first && ((AnimationVector2D) obj).second == this.second;
    }

    @Override
    public final int hashCode() {
        return ((Float.hashCode(this.first) * 31) + Float.hashCode(this.second));
    }

    @Override
    public final String toString() {
        return "AnimationVector2D: v1 = " + this.first + ", v2 = " + this.second;
    }
}
