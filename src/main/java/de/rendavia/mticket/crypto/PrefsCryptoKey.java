package de.rendavia.mticket.crypto;

import android.content.Context;

import app.core.KeyBuilder;
import de.rendavia.mticket.helper.DeviceId;

import java.util.ArrayList;

/**
 * The key that guards one preference entry: bound to the entry's key id and to this device, built as the
 * program's preference migration (LibraryInternal.initialize) builds it to read the entry back.
 */
public class PrefsCryptoKey {

    private final byte[] mKeyMaterial;

    public PrefsCryptoKey(Context context, String keyId) {
        KeyBuilder keyBuilder = new KeyBuilder();
        keyBuilder.parts = new ArrayList<>();
        keyBuilder.append(keyId.getBytes());
        keyBuilder.append(DeviceId.getUniqueId(context).getBytes());
        keyBuilder.append(KeyBuilder.KEY_SUFFIX);
        mKeyMaterial = keyBuilder.build();
    }

    public byte[] getKeyMaterial() {
        return mKeyMaterial;
    }
}
