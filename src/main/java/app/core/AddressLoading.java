package app.core;

/**
 * The address list's entry while the customer's addresses load; type is always BILLING, so all
 * instances are equal.
 */
public final class AddressLoading extends TaskProvider {
    public final AddressType type = AddressType.BILLING;

    @Override
    public final AddressType create() {
        return this.type;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof AddressLoading;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }
}
