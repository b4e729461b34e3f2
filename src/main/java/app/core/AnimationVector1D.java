/*
 * Stores a single float as a one-component animation vector: index 0 maps to value, reads of any
 * other index return 0 and writes to them are ignored.
 */
package app.core;

public final class AnimationVector1D extends AnimationVector {
    public float value;
    public final int size;

    public AnimationVector1D(float value) {
        this.value = value;
        this.size = 1;
    }

    @Override
    public final float a(int index) {
        if (index == 0) {
            return this.value;
        }
        return 0.0f;
    }

    @Override
    public final int b() {
        return this.size;
    }

    @Override
    public final AnimationVector c() {
        // Returns a new zero vector of the same size, not a copy of this one.
        return new AnimationVector1D(0.0f);
    }

    @Override
    public final void d() {
        this.value = 0.0f;
    }

    @Override
    public final void e(int index, float value) {
        if (index == 0) {
            this.value = value;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares values with ==, so an instance of any other vector class is never equal.
        return (obj instanceof AnimationVector1D) && ((AnimationVector1D) obj).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "AnimationVector1D: value = " + this.value;
    }
}
