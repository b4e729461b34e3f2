/*
 * Marks a protobuf-lite message or builder type without adding any methods.
 */
package app.core;

import androidx.datastore.preferences.protobuf.MessageLiteOrBuilder;

public interface PreferenceMap extends MessageLiteOrBuilder {
}
