/*
 * Immutable shader fill that wraps a single ImageData and defines equality, hash and text form on
 * that image alone.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class AccelerometerImageElement implements ShaderFill {
    public final ImageData image;

    public AccelerometerImageElement(ImageData imageData) {
        this.image = imageData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccelerometerImageElement)) {
            return false;
        }
        AccelerometerImageElement other = (AccelerometerImageElement) obj;
        // Two elements are equal exactly when their images compare equal through
        // Intrinsics.areEqual, which also treats two null images as equal.
        if (!Intrinsics.areEqual(this.image, other.image)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.image.hashCode();
    }

    @Override
    public final String toString() {
        return "AccelerometerImageElement(image=" + this.image + ')';
    }
}
