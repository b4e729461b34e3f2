/*
 * Declares no members of its own and only extends protobuf's MessageLiteOrBuilder contract.
 */
package app.core;

import androidx.datastore.preferences.protobuf.MessageLiteOrBuilder;

public interface ExtendedCallback extends MessageLiteOrBuilder {}
