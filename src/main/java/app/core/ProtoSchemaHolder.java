/*
 * Loads the two instance schemas once, when the class is initialized.
 */
package app.core;

public final class ProtoSchemaHolder
{
    public static final MutableInstanceFactory liteSchema;
    public static final NewInstanceSchema fullSchema;
    
    static
    {
        NewInstanceSchema fullSchema2;
        
        try {
            // Any exception, including a missing class, leaves fullSchema null, so callers must
            // handle null; liteSchema is always created.
            Class<?> clazz = Class.forName("androidx.datastore.preferences.protobuf.NewInstanceSchemaFull");
            fullSchema2 = (NewInstanceSchema) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            fullSchema2 = null;
        }
        
        fullSchema = fullSchema2;
        liteSchema = new MutableInstanceFactory();
    }
}
