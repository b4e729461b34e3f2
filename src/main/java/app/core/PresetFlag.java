package app.core;

/**
 * Flag of a provider fixed to one value, whatever is stored (the only provider is always on).
 */
public final class PresetFlag extends FlagDefinition {
    public final ProviderEntry entry;
    public final Object value;

    public PresetFlag(ProviderEntry entry, Object value) {
        super(entry.id);
        this.entry = entry;
        this.value = value;
    }

    @Override
    public final Object resolve(Object stored) {
        return value;
    }
}
