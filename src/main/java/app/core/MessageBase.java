package app.core;

public abstract class MessageBase<MessageType extends MessageLite> implements Parser<MessageType> {
    static {
        // Runs once when the class loads, before any parser subclass is used.
        ExtensionRegistries.load();
    }
}
