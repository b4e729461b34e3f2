/*
 * Loads schema objects once at class load. fullSchema is built reflectively and stays null if that
 * class is absent or fails to build or cast, while liteSchema is always created.
 */
package app.core;

public final class ProtoSchemas {
    public static final ProviderFactory3 fullSchema;
    public static final ObjectWrapperConverter liteSchema;

    static {
        ProviderFactory3 object;
        try {
            object = (ProviderFactory3) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            object = null;
        }
        fullSchema = object;
        liteSchema = new ObjectWrapperConverter();
    }
}
