package app.core;

/**
 * @param <MessageType> The type of this message
 */
public interface TypedMessage<MessageType> {

}
