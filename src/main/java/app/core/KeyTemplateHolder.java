package app.core;

import com.google.crypto.tink.util.Bytes;

/**
 * Holds the type URL bytes a parameters parser is registered under.
 */
public final class KeyTemplateHolder {
    public final Bytes objectIdentifier;

    public KeyTemplateHolder(Bytes objectIdentifier) {
        this.objectIdentifier = objectIdentifier;
    }
}
