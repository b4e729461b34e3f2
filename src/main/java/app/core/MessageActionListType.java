package app.core;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<MessageAction> in the generic superclass signature at runtime.
 */
public final class MessageActionListType extends q8a<ArrayList<MessageAction>> {
}
