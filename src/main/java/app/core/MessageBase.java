/*
 * Abstract protobuf-lite Parser base; loading this class also initializes the empty extension
 * registry through its static block.
 */
package app.core;

import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;
import androidx.datastore.preferences.protobuf.MessageLite;
import androidx.datastore.preferences.protobuf.Parser;

public abstract class MessageBase<MessageType extends MessageLite> implements Parser<MessageType> {
    static {
        ExtensionRegistryLite.getEmptyRegistry();
    }
}
