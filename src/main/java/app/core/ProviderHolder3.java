/*
 * Marker interface that adds nothing to protobuf-lite's MessageLiteOrBuilder.
 */
package app.core;

import androidx.datastore.preferences.protobuf.MessageLiteOrBuilder;

public interface ProviderHolder3 extends MessageLiteOrBuilder {
}
