/*
 * Base for typed messages that loads the extension registry when the class is initialized.
 */
package app.core;

public abstract class LiteMessageBase<MessageType extends ResponseSource> implements TypedMessage<MessageType> {
    static {
        ExtensionRegistryLoader.load();
    }
}
