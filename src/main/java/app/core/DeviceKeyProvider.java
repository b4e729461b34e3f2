/*
 * Source of the SecretKeySpec that EncryptedStoreProvider hands to SecurePreferences.
 */
package app.core;

import javax.crypto.spec.SecretKeySpec;

public interface DeviceKeyProvider {
    SecretKeySpec getKey();
}
