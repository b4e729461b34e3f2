package app.core;

/**
 * An {@link AppException} carrying a message.
 *
 */
public class MessageException extends AppException
{
    /**
     * Constructs the exception.
     *
     * @param message a message
     */
    public MessageException(String message)
    {
        // The message is passed up unchanged; this class adds no state of its own.
        super(message);
    }
}
