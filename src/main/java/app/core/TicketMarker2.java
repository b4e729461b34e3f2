/*
 * Marker interface adding no members to the protobuf-lite MessageLiteOrBuilder contract.
 */
package app.core;

import androidx.datastore.preferences.protobuf.MessageLiteOrBuilder;

public interface TicketMarker2 extends MessageLiteOrBuilder {
}
