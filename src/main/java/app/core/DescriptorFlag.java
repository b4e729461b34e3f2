package app.core;

/**
 * Flag of a provider: the stored value, or the provider's default when none is stored.
 */
public final class DescriptorFlag extends FlagDefinition {
    public final ProviderEntry entry;

    public DescriptorFlag(ProviderEntry entry) {
        super(entry.id);
        this.entry = entry;
    }

    @Override
    public final Object resolve(Object stored) {
        return stored != null ? stored : Boolean.valueOf(entry.enabled);
    }
}
