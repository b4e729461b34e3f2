/*
 * Unchecked exception that carries only a message.
 */
package app.core;

public final class MessageException2 extends RuntimeException {
    public MessageException2(String str) {
        super(str);
    }
}
