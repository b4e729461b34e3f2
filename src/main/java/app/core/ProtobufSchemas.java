/*
 * Holds two shared schema objects. mapFieldSchema is created by reflection from the full protobuf
 * runtime class and is null when that class cannot be loaded or instantiated. liteSchema is a
 * plain MapMergeStrategy.
 */
package app.core;

public final class ProtobufSchemas {
    public static final StateOps mapFieldSchema = loadSchemaForFullRuntime();
    public static final MapMergeStrategy liteSchema = new MapMergeStrategy();

    private static StateOps loadSchemaForFullRuntime() {
        try {
            return (StateOps) Class.forName("com.google.crypto.tink.shaded.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
