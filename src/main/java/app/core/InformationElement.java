/*
 * Value object holding a headline, body text and icon identifier, with field-by-field equals,
 * hashCode and toString. text must be non-null, while headline and iconIdentifier may be null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class InformationElement {

    public final String headline;

    public final String text;

    public final PassengerType iconIdentifier;

    public InformationElement(String headline, String text, PassengerType iconIdentifier) {
        // Only text is checked, and a null text throws here; null headline or icon are stored as
        // they are.
        Intrinsics.checkNotNullParameter(text, "text");
        this.headline = headline;
        this.text = text;
        this.iconIdentifier = iconIdentifier;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InformationElement)) {
            return false;
        }
        InformationElement informationElement = (InformationElement) other;
        // Headline and text are compared with null-safe equality, the icon identifier by
        // reference; any mismatch makes the objects unequal.
        if (!Intrinsics.areEqual(this.headline, informationElement.headline) || !Intrinsics.areEqual(this.text, informationElement.text) || this.iconIdentifier != informationElement.iconIdentifier) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String headline = this.headline;
        // A null headline contributes 0. The partial result, already multiplied by 31, is passed
        // with text to FloatUtils2.combineHash, and then the icon hash is added, with a null icon
        // adding 0.
        int result = (headline == null ? 0 : headline.hashCode()) * 31;
        int hashCode = FloatUtils2.combineHash(this.text, result, 31);
        PassengerType identifier = this.iconIdentifier;
        return hashCode + (identifier == null ? 0 : identifier.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InformationElement(headline=");
        sb.append(this.headline);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", iconIdentifier=");
        sb.append(this.iconIdentifier);
        sb.append(')');
        return sb.toString();
    }
}
