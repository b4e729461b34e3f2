package app.core;

public final class JsonHolderProvider implements Provider2 {
    public final Provider<Json> provider;

    public JsonHolderProvider(Provider<Json> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Json json = this.provider.get();
        return new JsonHolder(json);
    }
}
