/*
 * Abstract protobuf Parser base whose class initialization first calls
 * ExtensionRegistryLite2.getEmptyRegistry().
 */
package app.core;

import androidx.datastore.preferences.protobuf.Parser;

public abstract class AbstractMessage2<MessageType extends Message2> implements Parser<MessageType> {
    static {
        ExtensionRegistryLite2.getEmptyRegistry();
    }
}
