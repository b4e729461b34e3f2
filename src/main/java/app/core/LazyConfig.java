/*
 * Holds a protobuf message lazily, in one of two forms: a parsed message in cachedValue or its
 * bytes in defaultValue. initializeValue fills cachedValue once with the supplied message.
 * getDefaultValue fills defaultValue from the message's bytes, or with an empty ByteString when no
 * message is set. Both methods use double-checked locking on this, which is why the fields are
 * volatile.
 */
package app.core;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.MessageLite;
import androidx.datastore.preferences.protobuf.MessageLiteOrBuilder;

public class LazyConfig {

  static {
    ExtensionRegistryLite.getEmptyRegistry();
  }

  public volatile MessageLite cachedValue;
  public volatile ByteString defaultValue;

  public final MessageLite initializeValue(MessageLite defaultValue) {
    // The second null check inside the lock stops two threads that both passed the first check
    // from each writing a value.
    if (this.cachedValue == null) {
      synchronized (this) {
        if (this.cachedValue == null) {
          try {
            // never taken; keeps the checked exception reachable for the catch below
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            this.cachedValue = defaultValue;
            this.defaultValue = ByteString.EMPTY;
          } catch (InvalidProtocolBufferException e) {
            this.cachedValue = defaultValue;
            this.defaultValue = ByteString.EMPTY;
          }
        }
      }
    }
    return cachedValue;
  }

  public final ByteString getDefaultValue() {
    if (this.defaultValue != null) {
      return this.defaultValue;
    }
    synchronized (this) {
      if (this.defaultValue != null) {
        return this.defaultValue;
      }
      // With no message held, the bytes default to ByteString.EMPTY, so two fresh instances
      // compare equal in equals.
      if (this.cachedValue == null) {
        this.defaultValue = ByteString.EMPTY;
      } else {
        this.defaultValue = this.cachedValue.toByteString();
      }
      return this.defaultValue;
    }
  }

  @Override
  public boolean equals(Object o1) {
    if (this == o1) {
      return true;
    }
    if (!(o1 instanceof LazyConfig)) {
      return false;
    }
    LazyConfig o2 = (LazyConfig) o1;
    MessageLiteOrBuilder defaultInstanceFor = this.cachedValue;
    MessageLiteOrBuilder v = o2.cachedValue;
    // If both sides are unset, the bytes are compared; if both are set, the messages are compared.
    // When only one side holds a message, the other side is initialized from that message's
    // default instance before comparing, which writes into that object.
    if (defaultInstanceFor == null && v == null) {
      return this.getDefaultValue().equals(o2.getDefaultValue());
    } else if (defaultInstanceFor != null && v != null) {
      return defaultInstanceFor.equals(v);
    } else if (defaultInstanceFor != null) {
      return defaultInstanceFor.equals(o2.initializeValue(defaultInstanceFor.getDefaultInstanceForType()));
    } else {
      return this.initializeValue(v.getDefaultInstanceForType()).equals(v);
    }
  }

  @Override
  public int hashCode() {
    // A constant hash keeps equal instances hashing alike even when one holds a message and the
    // other holds only bytes.
    return 1;
  }
}
