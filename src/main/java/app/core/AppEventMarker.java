package app.core;

import androidx.datastore.preferences.protobuf.MessageLiteOrBuilder;

/**
 * Marker interface that adds no members to MessageLiteOrBuilder.
 */
public interface AppEventMarker extends MessageLiteOrBuilder {
}
