/*
 * Interface that adds no members of its own to MessageLiteOrBuilder.
 */
package app.core;

import androidx.datastore.preferences.protobuf.MessageLiteOrBuilder;

public interface ScanResultListener extends MessageLiteOrBuilder {

}
