/*
 * Encrypts on write and decrypts on read around a delegate SharedPreferences. SecureEditor turns
 * every string, and every number or boolean as its text, into Base64 of a random 12-byte IV
 * followed by the GCM ciphertext and tag. The getters reverse this through read, decrypt and
 * decryptSet. Key names, contains, removal, clearing and change listeners go to the delegate
 * unchanged.
 */
package app.core;

import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences over a plain preferences file whose values are stored encrypted with the
 * device key (AES/GCM, a fresh IV in front of each value, Base64). Keys stay readable; a value
 * that cannot be decrypted reads as missing.
 */
public final class SecurePreferences implements SharedPreferences {
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * decrypt splits the same 12 bytes off the front of each stored value, so encrypt and decrypt
     * must agree on this length.
     */
    private static final int IV_LENGTH = 12;
    /**
     * A 128-bit tag adds 16 bytes. Encrypting "ab" stores 12 + 2 + 16 = 30 bytes, which Base64
     * without wrapping writes as 40 characters.
     */
    private static final int TAG_BITS = 128;

    public final SharedPreferences delegate;
    public final SecretKeySpec key;
    /**
     * Source of the fresh IV drawn for every encrypted value, so writing the same text twice
     * stores different strings.
     */
    private final SecureRandom random = new SecureRandom();

    public SecurePreferences(SharedPreferences delegate, SecretKeySpec key) {
        this.delegate = delegate;
        this.key = key;
    }

    /**
     * Throws IllegalStateException when the cipher cannot be set up, so a write fails instead of
     * storing plain text.
     */
    String encrypt(String value) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array(),
                    Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("cannot encrypt preference", e);
        }
    }

    /**
     * Returns null for a missing value. Through the catch, it also returns null for bad Base64,
     * data shorter than the IV, or a failed tag check.
     */
    String decrypt(String stored) {
        if (stored == null) {
            return null;
        }
        try {
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private String read(String name) {
        return decrypt(delegate.getString(name, null));
    }

    @Override
    public Map<String, ?> getAll() {
        // Only string and set entries are copied. A string that fails to decrypt stays in the map
        // under its key with a null value.
        Map<String, Object> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : delegate.getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                all.put(entry.getKey(), decrypt((String) value));
            } else if (value instanceof Set) {
                all.put(entry.getKey(), decryptSet((Set<?>) value));
            }
        }
        return all;
    }

    private Set<String> decryptSet(Set<?> stored) {
        Set<String> values = new HashSet<>();
        for (Object element : stored) {
            // Elements that fail to decrypt are dropped, so the returned set can be smaller than
            // the stored one.
            String value = decrypt((String) element);
            if (value != null) {
                values.add(value);
            }
        }
        return values;
    }

    @Override
    public String getString(String name, String defValue) {
        String value = read(name);
        return value != null ? value : defValue;
    }

    @Override
    public Set<String> getStringSet(String name, Set<String> defValues) {
        Set<String> stored = delegate.getStringSet(name, null);
        // An absent key gives defValues, but a stored set whose elements all fail gives an empty
        // set.
        return stored != null ? decryptSet(stored) : defValues;
    }

    @Override
    public int getInt(String name, int defValue) {
        String value = read(name);
        // Numbers come back from their decimal text, so a value written with putLong(3000000000)
        // makes getInt throw NumberFormatException.
        return value != null ? Integer.parseInt(value) : defValue;
    }

    @Override
    public long getLong(String name, long defValue) {
        String value = read(name);
        return value != null ? Long.parseLong(value) : defValue;
    }

    @Override
    public float getFloat(String name, float defValue) {
        String value = read(name);
        return value != null ? Float.parseFloat(value) : defValue;
    }

    @Override
    public boolean getBoolean(String name, boolean defValue) {
        String value = read(name);
        // parseBoolean yields true only for "true" in any letter case, so any other decrypted text
        // reads as false.
        return value != null ? Boolean.parseBoolean(value) : defValue;
    }

    @Override
    public boolean contains(String name) {
        // Looks at the plain key only, so it is true even when the value no longer decrypts and
        // the getters return their defaults.
        return delegate.contains(name);
    }

    @Override
    public Editor edit() {
        // Each call wraps a new delegate editor; nothing is stored until commit or apply.
        return new SecureEditor(delegate.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        delegate.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Encrypts each value before it reaches the underlying editor.
     */
    public final class SecureEditor implements Editor {
        private final Editor editor;

        SecureEditor(Editor editor) {
            this.editor = editor;
        }

        @Override
        public Editor putString(String name, String value) {
            // A null value removes the key, as SharedPreferences does for putString(name, null).
            if (value == null) {
                editor.remove(name);
            } else {
                editor.putString(name, encrypt(value));
            }
            return this;
        }

        @Override
        public Editor putStringSet(String name, Set<String> values) {
            if (values == null) {
                editor.remove(name);
            } else {
                // Each element gets its own IV, so the stored set holds one separate ciphertext
                // per input value.
                Set<String> encrypted = new HashSet<>();
                for (String value : values) {
                    encrypted.add(encrypt(value));
                }
                editor.putStringSet(name, encrypted);
            }
            return this;
        }

        @Override
        public Editor putInt(String name, int value) {
            // Stored as text through putString, so it is encrypted like any string and read back
            // with Integer.parseInt.
            return putString(name, String.valueOf(value));
        }

        @Override
        public Editor putLong(String name, long value) {
            return putString(name, String.valueOf(value));
        }

        @Override
        public Editor putFloat(String name, float value) {
            return putString(name, String.valueOf(value));
        }

        @Override
        public Editor putBoolean(String name, boolean value) {
            return putString(name, String.valueOf(value));
        }

        @Override
        public Editor remove(String name) {
            // Removal and clearing need no encryption and go straight to the delegate editor.
            editor.remove(name);
            return this;
        }

        @Override
        public Editor clear() {
            editor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            return editor.commit();
        }

        @Override
        public void apply() {
            editor.apply();
        }
    }
}
