/*
 * Creates keys and appends them to a mutable keyset builder, with every public method synchronized
 * on the manager. createKey draws generated ids until it finds one that is not already in the
 * keyset, then builds an enabled key with the given key data and output prefix type.
 * addKeyFromTemplate turns a template into key data, creates the key and appends it.
 * getKeysetHandle builds a handle from the keyset as it currently stands.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Iterator;

import javax.annotation.concurrent.GuardedBy;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class KeysetManager {
    /**
     * Shared mutable state; all four public methods synchronize on this object before touching it.
     */
    @GuardedBy("this")
    public final Keyset.Builder keysetBuilder;

    public KeysetManager(Keyset.Builder keysetBuilder) {
        this.keysetBuilder = keysetBuilder;
    }

    @Deprecated
    public synchronized void addKeyFromTemplate(KeyTemplate keyTemplate) throws GeneralSecurityException {
        Keyset.Key key = createKey(KeyDataConverter.toKeyData(keyTemplate), keyTemplate.getOutputPrefixType());
        // copyOnWrite runs before each change to a builder's instance so the change lands in the
        // builder's own message and not in one that has already been built.
        this.keysetBuilder.copyOnWrite();
        Keyset.addKey((Keyset) this.keysetBuilder.instance, key);
    }

    public synchronized Keyset.Key createKey(KeyData keyData, OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        int keyId;
        // Repeats until the id is unused in this keyset. Uniqueness holds only while the check and
        // the add run under the same lock, which addKeyFromTemplate keeps for both steps.
        do {
            keyId = KeyIdGenerator.generateId();
        } while (containsKeyId(keyId));
        // The prefix type is checked only after an id has been chosen; UNKNOWN_PREFIX is rejected
        // with GeneralSecurityException.
        if (outputPrefixType == OutputPrefixType.UNKNOWN_PREFIX) {
            throw new GeneralSecurityException("unknown output prefix type");
        }
        GeneratedMessageLite.Builder builder = Keyset.Key.newBuilder();
        builder.copyOnWrite();
        Keyset.Key.setKeyData((Keyset.Key) builder.instance, keyData);
        builder.copyOnWrite();
        Keyset.Key.setKeyId((Keyset.Key) builder.instance, keyId);
        builder.copyOnWrite();
        Keyset.Key.setEnabledStatus((Keyset.Key) builder.instance);
        builder.copyOnWrite();
        Keyset.Key.setOutputPrefixType((Keyset.Key) builder.instance, outputPrefixType);
        return (Keyset.Key) builder.build();
    }

    public synchronized KeysetHandle getKeysetHandle() throws GeneralSecurityException {
        return KeysetHandle.fromProto(this.keysetBuilder.build());
    }

    public synchronized boolean containsKeyId(int keyId) {
        // Linear scan over the key list, run once for each candidate id.
        for (Iterator iterator = Collections.unmodifiableList(((Keyset) this.keysetBuilder.instance).getKeyList()).iterator(); iterator.hasNext();) {
            Keyset.Key key = (Keyset.Key) iterator.next();
            if (key.getKeyId() == keyId) {
                return true;
            }
        }
        return false;
    }
}
