package de.rendavia.mticket.crypto;

import android.content.Context;

import de.rendavia.mticket.helper.DeviceId;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The key that guards one preference entry: bound to this device and to the entry's key id.
 */
public class PrefsCryptoKey {

    private final byte[] mKeyMaterial;

    public PrefsCryptoKey(Context context, String keyId) {
        try {
            mKeyMaterial = MessageDigest.getInstance("SHA-256")
                    .digest((DeviceId.getUniqueId(context) + "|" + keyId).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] getKeyMaterial() {
        return mKeyMaterial;
    }
}
