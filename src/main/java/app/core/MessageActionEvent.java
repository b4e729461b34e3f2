package app.core;

/**
 * A press on a message box button: the box's message type and the side of the button.
 */
public final class MessageActionEvent {
    private final MessageType messageType;
    private final BoxSide side;

    public MessageActionEvent(MessageType messageType, BoxSide side) {
        this.messageType = messageType;
        this.side = side;
    }

    public final MessageType getMessageType() {
        return this.messageType;
    }

    public final BoxSide getSide() {
        return this.side;
    }
}
