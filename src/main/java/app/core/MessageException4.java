/*
 * Exception with a message; both constructors pass the message and 0 to InvalidArgumentException.
 */
package app.core;

public final class MessageException4 extends InvalidArgumentException {
    public MessageException4(String message) { super(message, 0); }

    public MessageException4(String message, int mode) { super(message, 0); }
}
