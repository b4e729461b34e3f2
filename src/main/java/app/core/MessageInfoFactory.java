/*
 * Singleton schema source that accepts only LiteMessage subclasses and obtains their schema info
 * by having each class's default instance perform BUILD_MESSAGE_INFO.
 */
package app.core;

public final class MessageInfoFactory implements MessageInfoSource {

    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override
    public final boolean isSupported(Class<?> cls) {
        return LiteMessage.class.isAssignableFrom(cls);
    }

    @Override
    public final MessageSchemaInfo messageInfoFor(Class<?> cls) {
        // An unsupported class fails at once with IllegalArgumentException instead of reaching
        // asSubclass.
        if (!LiteMessage.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException("Unsupported message type: ".concat(cls.getName()));
        }
        try {
            return (MessageSchemaInfo) LiteMessage.defaultInstanceFor(cls.asSubclass(LiteMessage.class))
                    .perform(LiteMessage.Operation.BUILD_MESSAGE_INFO);
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for ".concat(cls.getName()), e);
        }
    }
}
