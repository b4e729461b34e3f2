/*
 * MalformedInputException carrying its own message. It passes 0 as the input length to the base
 * class and returns the stored text from getMessage.
 */
package app.core;

import java.nio.charset.MalformedInputException;

public final class MessageMalformedInputException extends MalformedInputException {

    public final String message;

    public MessageMalformedInputException(String message) {
        super(0);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
