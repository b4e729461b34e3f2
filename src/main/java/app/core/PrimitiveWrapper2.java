/*
 * Wraps a key manager for one primitive class and turns a serialized key format into KeyData. The
 * constructor accepts only a primitive class the manager lists in its primitives map, or
 * Void.class, and throws IllegalArgumentException otherwise. createKeyData runs the manager's key
 * factory through create, validate and derive. It records the manager's type URL, the derived
 * key's value bytes and the manager's key material type in a new KeyData message.
 */
package app.core;

import java.security.GeneralSecurityException;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

public final class PrimitiveWrapper2<PrimitiveT, KeyProtoT extends ResponseSource> {
    public final InternalKeyManager<KeyProtoT> keyManager;
    public final Class<PrimitiveT> primitiveClass;

    public PrimitiveWrapper2(InternalKeyManager<KeyProtoT> keyManager, Class<PrimitiveT> primitiveClass) {
        if (!keyManager.primitives.keySet().contains(primitiveClass) &&
                !Void.class.equals(primitiveClass)) {
            throw new IllegalArgumentException(String.format(
                    "Given internalKeyMananger %s does not support primitive class %s",
                    keyManager.toString(),
                    primitiveClass.getName()
            ));
        }
        this.keyManager = keyManager;
        this.primitiveClass = primitiveClass;
    }

    public final KeyData createKeyData(ByteString serializedKeyFormat) throws GeneralSecurityException {
        InternalKeyManager<KeyProtoT> internalKeyManager = this.keyManager;
        try {
            InternalKeyManager.KeyFactory<?, KeyProtoT> keyFactory = internalKeyManager.keyFactory();
            // A malformed format surfaces as InvalidProtocolBufferException and is rethrown as
            // GeneralSecurityException with the cause kept.
            ResponseSource response = keyFactory.createKey(serializedKeyFormat);
            ((InternalKeyManager.KeyFactory) keyFactory).validateKey(response);
            KeyProtoT response2 = (KeyProtoT) ((InternalKeyManager.KeyFactory) keyFactory).deriveKey(response);
            GeneratedMessageLite.Builder keyData = KeyData.newBuilder();
            String newTypeUrl = internalKeyManager.getTypeUrl();
            // A protobuf-lite builder needs copyOnWrite before its instance is mutated directly,
            // since that makes the instance a private copy; each setter below is preceded by one.
            keyData.copyOnWrite();
            KeyData.setTypeUrl((KeyData) keyData.instance, newTypeUrl);
            ByteString.LiteralByteString newValue = response2.getValue();
            keyData.copyOnWrite();
            KeyData.setValue((KeyData) keyData.instance, newValue);
            KeyData.KeyMaterialType newKeyMaterialType = internalKeyManager.getKeyMaterialType();
            keyData.copyOnWrite();
            KeyData.setKeyMaterialType((KeyData) keyData.instance, newKeyMaterialType);
            return (KeyData) keyData.build();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }
}
