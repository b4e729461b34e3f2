/*
 * getKey is the only entry point: it loads or generates the key once, caches it in the instance,
 * and then returns that same object on every later call.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import java.security.SecureRandom;
import javax.crypto.spec.SecretKeySpec;

/**
 * The device's AES key for the encrypted preferences: made once at random and kept in the app's
 * private preferences.
 */
public final class DeviceKeyStore implements DeviceKeyProvider {
    private final Context context;
    /**
     * Null until the first getKey; the synchronized method keeps two threads from both generating
     * and storing different keys.
     */
    private SecretKeySpec key;

    public DeviceKeyStore(Context context) {
        this.context = context;
    }

    @Override
    public synchronized SecretKeySpec getKey() {
        if (key == null) {
            SharedPreferences preferences = context.getSharedPreferences("eos.devicekey", Context.MODE_PRIVATE);
            String stored = preferences.getString("key", null);
            byte[] bytes;
            // With no stored key, 32 random bytes give an AES-256 key; apply writes it
            // asynchronously, but the cached field already serves this process.
            if (stored == null) {
                bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                preferences.edit().putString("key", Base64.encodeToString(bytes, Base64.NO_WRAP)).apply();
            } else {
                // Decoded with NO_WRAP, the same flag used when the key was stored.
                bytes = Base64.decode(stored, Base64.NO_WRAP);
            }
            key = new SecretKeySpec(bytes, "AES");
        }
        return key;
    }
}
