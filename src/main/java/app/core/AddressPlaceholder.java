/*
 * Supplies a fixed AddressType through create(). The constructor always sets BILLING, so every
 * instance yields BILLING, and equality, hashing and text depend only on that type.
 */
package app.core;

public final class AddressPlaceholder extends TaskProvider {
    public final AddressType type;

    public AddressPlaceholder() {
        this.type = AddressType.BILLING;
    }

    @Override
    public final AddressType create() {
        return this.type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddressPlaceholder)) {
            return false;
        }
        // Because the type is always BILLING, any two instances compare equal.
        return this.type == ((AddressPlaceholder) other).type;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "AddressPlaceholder(type=" + this.type + ')';
    }
}
