/*
 * Marker type that adds nothing to the protobuf-lite MessageLiteOrBuilder interface it extends.
 */
package app.core;

import androidx.datastore.preferences.protobuf.MessageLiteOrBuilder;

public interface TicketFeature extends MessageLiteOrBuilder {
}
