package app.core;

public final class JsonMapperHolder {
    /**
     * Built once in the static initializer, with the settings from JsonConfigInit.
     */
    public static final Json2 JSON;

    static {
        new JsonMapperHolder();
        JSON = JsonBuilder.create(JsonConfigInit.INSTANCE);
    }
}
