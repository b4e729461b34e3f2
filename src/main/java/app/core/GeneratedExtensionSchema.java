/*
 * Adapts extendable lite protobuf messages to the generic extension schema. It reads a message's
 * extension field set and swaps an immutable set for a mutable clone before writes. It can also
 * freeze the set and resolve extension descriptors from a registry by field number and containing
 * message. The field-set methods cast their argument, so passing a message that is not extendable
 * raises ClassCastException.
 */
package app.core;

import java.util.Map;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.MessageLite;

public final class GeneratedExtensionSchema extends ExtensionSchema<GeneratedMessageLite.ExtensionDescriptor> {

    @Override
    public final FieldSet<GeneratedMessageLite.ExtensionDescriptor> findExtensionByNumber(Object obj) {
        GeneratedMessageLite.ExtendableMessage message = (GeneratedMessageLite.ExtendableMessage) obj;
        FieldSet extensions = message.extensions;
        if (extensions.isImmutable) {
            message.extensions = extensions.clone();
        }
        return message.extensions;
    }

    @Override
    public final FieldSet<GeneratedMessageLite.ExtensionDescriptor> getExtension(Object obj) {
        // Returns the current set as it is, which may be immutable; callers that modify it need
        // the cloning method above.
        return ((GeneratedMessageLite.ExtendableMessage) obj).extensions;
    }

    @Override
    public final void clearExtension(Object obj) {
        FieldSet extensions = ((GeneratedMessageLite.ExtendableMessage) obj).extensions;
        if (extensions.isImmutable) {
            return;
        }
        extensions.fields.makeImmutable();
        extensions.isImmutable = true;
    }

    @Override
    public final Object getExtensionValue(Object obj) {
        GeneratedMessageLite.GeneratedExtension extension = (GeneratedMessageLite.GeneratedExtension) obj;
        throw null;
    }

    @Override
    public final void setExtensionValue(Object obj) {
        GeneratedMessageLite.GeneratedExtension extension = (GeneratedMessageLite.GeneratedExtension) obj;
        throw null;
    }

    @Override
    public final void setExtensionField(Object obj) {
        GeneratedMessageLite.GeneratedExtension extension = (GeneratedMessageLite.GeneratedExtension) obj;
        throw null;
    }

    @Override
    public final void removeEntry(Map.Entry entry) {
        ((GeneratedMessageLite.ExtensionDescriptor) entry.getKey()).getClass();
    }

    @Override
    public final boolean hasExtension(MessageLite messageLite) {
        // True only for extendable messages, the type that the field-set methods here cast their
        // argument to.
        return messageLite instanceof GeneratedMessageLite.ExtendableMessage;
    }

    @Override
    public final GeneratedMessageLite.GeneratedExtension parseField(ExtensionRegistryLite extensionRegistryLite, MessageLite messageLite, int i) {
        // The getClass call acts as a null check on the registry before the lookup.
        extensionRegistryLite.getClass();
        // The lookup key pairs the field number with the containing message, so the same number
        // registered for another message type does not match; an unregistered pair yields null.
        ExtensionRegistryLite.ExtensionKey extensionKey = new ExtensionRegistryLite.ExtensionKey(i, messageLite);
        return extensionRegistryLite.extensions.get(extensionKey);
    }

    @Override
    public final void skipEntry(Map.Entry entry) {
        ((GeneratedMessageLite.ExtensionDescriptor) entry.getKey()).getClass();
        throw null;
    }
}
