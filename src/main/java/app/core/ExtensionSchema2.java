/*
 * Connects a generic extension schema to lite messages whose extensions live in the extensions
 * field of ExtendableLiteMessage. Lookups go through the registry's map, keyed by field number and
 * containing message. Mutable access first copies a frozen field set onto the message, so a set
 * made immutable is not changed in place.
 */
package app.core;

import java.util.Map;

public final class ExtensionSchema2 extends ExtensionSchemaBase<GeneratedLiteMessage.ExtensionInfo> {
    @Override
    public final void finishParsing(Object obj) {
        GeneratedLiteMessage.ExtensionDefinition extension = (GeneratedLiteMessage.ExtensionDefinition) obj;
        throw null;
    }

    /**
     * Freezes the message's current field set; a later getMutableExtensions call will then copy
     * it.
     */
    @Override
    public final void makeExtensionsImmutable(Object obj) {
        ((GeneratedLiteMessage.ExtendableLiteMessage) obj).extensions.makeImmutable();
    }

    @Override
    public final GeneratedLiteMessage.ExtensionDefinition findExtensionByNumber(ExtensionLookup extensionLookup, LiteMessage liteMessage, int i) {
        extensionLookup.getClass();
        // The key pairs the field number with the containing message, so the same number on two
        // message types finds two different definitions.
        return (GeneratedLiteMessage.ExtensionDefinition) extensionLookup.extensionsByNumber.get(new ExtensionLookup.Key(i, liteMessage));
    }

    @Override
    public final ExtensionFieldSet<GeneratedLiteMessage.ExtensionInfo> getExtensions(Object obj) {
        // Returns the live set without copying; changes should go through getMutableExtensions.
        return ((GeneratedLiteMessage.ExtendableLiteMessage) obj).extensions;
    }

    @Override
    public final ExtensionFieldSet<GeneratedLiteMessage.ExtensionInfo> getMutableExtensions(Object obj) {
        GeneratedLiteMessage.ExtendableLiteMessage message = (GeneratedLiteMessage.ExtendableLiteMessage) obj;
        ExtensionFieldSet<GeneratedLiteMessage.ExtensionInfo> fieldSet = message.extensions;
        // A shared immutable set is copied before it is handed out for changes
        if (fieldSet.immutable) {
            // The copy replaces the message's field, so later calls return that copy directly
            // unless it is frozen again.
            message.extensions = fieldSet.clone();
        }
        return message.extensions;
    }

    @Override
    public final boolean isExtensionContainer(LiteMessage liteMessage) {
        // Only ExtendableLiteMessage instances have an extensions field to work with.
        return liteMessage instanceof GeneratedLiteMessage.ExtendableLiteMessage;
    }

    @Override
    public final void serializeEntry(Object obj) {
        GeneratedLiteMessage.ExtensionDefinition extension = (GeneratedLiteMessage.ExtensionDefinition) obj;
        throw null;
    }

    @Override
    public final void serializeEntryTo(Map.Entry entry) {
        ((GeneratedLiteMessage.ExtensionInfo) entry.getKey()).getClass();
        throw null;
    }

    /**
     * Only dereferences the entry's key, so a null key throws NullPointerException; nothing else
     * is checked.
     */
    @Override
    public final void validateEntry(Map.Entry entry) {
        ((GeneratedLiteMessage.ExtensionInfo) entry.getKey()).getClass();
    }

    @Override
    public final Object parseEntry(Object obj) {
        GeneratedLiteMessage.ExtensionDefinition extension = (GeneratedLiteMessage.ExtensionDefinition) obj;
        throw null;
    }
}
