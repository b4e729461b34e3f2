/*
 * Paging callbacks specialised for extendable generated messages, which keep their extensions in a
 * FieldSet. It looks up registered extensions by field number and containing message, reports
 * whether a message can hold extensions, and hands out that FieldSet for reading or writing. It
 * freezes the set when an item is removed.
 */
package app.core;

import java.util.Map;

public final class ExtensionSchema3 extends PagingCallbacks<GeneratedMessage.ExtensionDescriptor> {
    @Override // app.core.PagingCallbacks
    public GeneratedMessage.GeneratedExtension createPlaceholder(ExtensionRegistryLite extensionRegistryLite, Message2 message2, int i) {
        // Calling getClass forces a NullPointerException when the registry is null, before the map
        // lookup.
        extensionRegistryLite.getClass();
        // The key pairs the field number with the containing message; a pair that was never
        // registered yields null.
        return (GeneratedMessage.GeneratedExtension) extensionRegistryLite.extensions.get(new ExtensionRegistryLite.ExtensionKey(i, message2));
    }

    @Override // app.core.PagingCallbacks
    public void onInserted(Map.Entry entry) {
        ((GeneratedMessage.ExtensionDescriptor) entry.getKey()).getClass();
    }

    @Override // app.core.PagingCallbacks
    public void onMoved(Object obj) {
        GeneratedMessage.GeneratedExtension generatedExtension = (GeneratedMessage.GeneratedExtension) obj;
        throw null;
    }

    /**
     * Once the set is frozen here, the next unwrapItem call on this message clones it first.
     */
    @Override // app.core.PagingCallbacks
    public void onRemoved(Object obj) {
        ((GeneratedMessage.ExtendableMessage) obj).extensions.makeImmutable();
    }

    @Override // app.core.PagingCallbacks
    public boolean isLoaded(Message2 message2) {
        // Only ExtendableMessage instances carry an extensions set, so only they count as loaded.
        return message2 instanceof GeneratedMessage.ExtendableMessage;
    }

    @Override // app.core.PagingCallbacks
    public void onChanged(Object obj) {
        GeneratedMessage.GeneratedExtension generatedExtension = (GeneratedMessage.GeneratedExtension) obj;
        throw null;
    }

    @Override // app.core.PagingCallbacks
    public FieldSet<GeneratedMessage.ExtensionDescriptor> unwrapItem(Object obj) {
        GeneratedMessage.ExtendableMessage extendableMessage = (GeneratedMessage.ExtendableMessage) obj;
        FieldSet<GeneratedMessage.ExtensionDescriptor> fieldSet = extendableMessage.extensions;
        // Copy on write: a frozen set is cloned and stored back before it is returned, so the
        // caller can change the result without touching the frozen set.
        if (fieldSet.immutable) {
            extendableMessage.extensions = fieldSet.clone();
        }
        return extendableMessage.extensions;
    }

    @Override // app.core.PagingCallbacks
    public Object transform(Object obj) {
        GeneratedMessage.GeneratedExtension generatedExtension = (GeneratedMessage.GeneratedExtension) obj;
        throw null;
    }

    @Override // app.core.PagingCallbacks
    public FieldSet<GeneratedMessage.ExtensionDescriptor> wrapItem(Object obj) {
        // Unlike unwrapItem, this returns the set as stored, frozen or not, so it suits read-only
        // use.
        return ((GeneratedMessage.ExtendableMessage) obj).extensions;
    }

    @Override // app.core.PagingCallbacks
    public void onUpdated(Map.Entry entry) {
        ((GeneratedMessage.ExtensionDescriptor) entry.getKey()).getClass();
        throw null;
    }
}
