package app.core;

public final class StaticImageUi implements WeightedUi {
    public final xo6 padding;
    public final int rowWeight;
    public final ImageData image;

    /**
     * rowWeight is stored as given, with no range check.
     */
    public StaticImageUi(ImageData image, int rowWeight, xo6 padding) {
        vi4.f(image, "image");
        vi4.f(padding, "padding");
        this.image = image;
        this.rowWeight = rowWeight;
        this.padding = padding;
    }

    @Override
    public final int getRowWeight() {
        return rowWeight;
    }

    @Override
    public final xo6 getPadding() {
        return padding;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StaticImageUi)) {
            return false;
        }
        StaticImageUi other2 = (StaticImageUi) other;
        // Equal only when image, row weight and padding all match.
        if (!vi4.a(image, other2.image) || rowWeight != other2.rowWeight || !vi4.a(padding, other2.padding)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Must stay consistent with equals, so all three compared fields feed the hash.
        return padding.hashCode() + HashUtils.mix(rowWeight, image.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        ImageData imageData = image;
        int i = rowWeight;
        xo6 paddingValue = padding;
        StringBuilder sb = new StringBuilder("StaticImageUi(image=");
        sb.append(imageData);
        sb.append(", rowWeight=");
        sb.append(i);
        sb.append(", padding=");
        sb.append(paddingValue);
        sb.append(")");
        return sb.toString();
    }
}
