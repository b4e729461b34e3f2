/*
 * Wraps a SharedPreferences store so each value is stored under its plain key as a Base64 string
 * of AES-CBC ciphertext. Readers go through readDecrypted, which reverses the Base64 and cipher
 * steps, and then decode the plaintext bytes by their expected length. Writers go through
 * EncryptedEditor, which turns primitives into little-endian bytes and passes them to
 * writeEncrypted. Both directions share crypt, whose IV comes from the preference key, so a value
 * must be read under the same key it was written with. contains, remove, clear and listener
 * registration pass straight to the wrapped store; getAll and string sets throw
 * UnsupportedOperationException.
 */
package app.core;

import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class EncryptedSharedPreferences implements SharedPreferences
{
	public final SharedPreferences prefs;

	public final SecretKey key;

	public EncryptedSharedPreferences(SharedPreferences prefs, SecretKey key)
	{
		this.prefs = prefs;
		this.key = key;
	}

	/**
	 * Runs AES/CBC/PKCS5Padding in the given mode and returns the output, or null on any
	 * GeneralSecurityException; callers treat null as a missing value.
	 */
	public static byte[] crypt(SecretKey key, int mode, String iv, byte[] input)
	{
		try
		{
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// the IV is derived from the preference key
			byte[] ivBytes = iv.getBytes();
			byte[] ivData = new byte[16];
			for (int i = 0; i < ivBytes.length; i++)
			{
				// Folds the name into 16 bytes, with byte i added into slot i mod 16 and wrapping
				// on overflow: a 20-byte name adds its last 4 bytes onto slots 0 to 3, and a
				// shorter name leaves the remaining slots at 0.
				ivData[i % ivData.length] += ivBytes[i];
			}
			cipher.init(mode, key, new IvParameterSpec(ivData));
			return cipher.doFinal(input);
		}
		catch (GeneralSecurityException e)
		{
			/* ignore */
		}
		return null;
	}

	/**
	 * Returns the plaintext bytes for key, or null when the key is absent, the stored text is not
	 * valid Base64, or decryption fails; the same key also seeds the IV.
	 */
	public final byte[] readDecrypted(String key)
	{
		String s = prefs.getString(key, null);
		if (s == null) return null;

		byte[] b = s.getBytes();
		try
		{
			b = Base64.decode(b, Base64.DEFAULT);
		}
		catch (IllegalArgumentException e)
		{
			return null;
		}
		return crypt(this.key, Cipher.DECRYPT_MODE, key, b);
	}

	@Override
	public final boolean contains(String key)
	{
		return prefs.contains(key);
	}

	@Override
	public final Editor edit()
	{
		return new EncryptedEditor(prefs.edit());
	}

	@Override
	public final Map<String, ?> getAll()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean getBoolean(String key, boolean defValue)
	{
		byte[] b = readDecrypted(key);
		// Only a single byte of exactly 1 or 0 counts; any other length or byte value falls back
		// to defValue.
		if (b != null && b.length == 1)
		{
			if (b[0] == 1) return true;
			if (b[0] == 0) return false;
		}
		return defValue;
	}

	@Override
	public final float getFloat(String key, float defValue)
	{
		byte[] b = readDecrypted(key);
		// Needs exactly 4 bytes, as putFloat writes; an int stored under the same key also has 4
		// bytes and is read back as its raw bits reinterpreted as a float.
		if (b == null || b.length != 4) return defValue;
		return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).getFloat();
	}

	@Override
	public final int getInt(String key, int defValue)
	{
		byte[] b = readDecrypted(key);
		if (b == null || b.length != 4) return defValue;
		return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).getInt();
	}

	@Override
	public final long getLong(String key, long defValue)
	{
		byte[] b = readDecrypted(key);
		// Only an 8-byte value, as putLong writes, is accepted.
		if (b == null || b.length != 8) return defValue;
		return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).getLong();
	}

	@Override
	public final String getString(String key, String defValue)
	{
		byte[] b = readDecrypted(key);
		if (b == null) return defValue;
		// Decodes with the platform default charset, the same one putString's getBytes encodes
		// with.
		return new String(b);
	}

	@Override
	public final Set<String> getStringSet(String key, Set<String> defValues)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener)
	{
		prefs.registerOnSharedPreferenceChangeListener(listener);
	}

	@Override
	public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener)
	{
		prefs.unregisterOnSharedPreferenceChangeListener(listener);
	}

	/**
	 * Each put encrypts at once and stages the ciphertext in the delegate; nothing is stored until
	 * apply or commit runs on the delegate.
	 */
	public class EncryptedEditor implements Editor
	{
		public final Editor delegate;

		public EncryptedEditor(Editor delegate)
		{
			this.delegate = delegate;
		}

		public final void writeEncrypted(String key, byte[] value)
		{
			byte[] crypted = crypt(EncryptedSharedPreferences.this.key, Cipher.ENCRYPT_MODE, key, value);
			// On an encryption failure the key is removed instead, so an older value does not stay
			// behind under it.
			if (crypted == null)
			{
				delegate.remove(key);
				return;
			}
			// NO_WRAP keeps the text on one line, and the DEFAULT decoding in readDecrypted
			// accepts it.
			String s = Base64.encodeToString(crypted, Base64.NO_WRAP);
			delegate.putString(key, s);
		}

		@Override
		public final void apply()
		{
			delegate.apply();
		}

		@Override
		public final Editor clear()
		{
			delegate.clear();
			return this;
		}

		@Override
		public final boolean commit()
		{
			return delegate.commit();
		}

		@Override
		public final Editor putBoolean(String key, boolean value)
		{
			writeEncrypted(key, new byte[]{value ? (byte) 1 : (byte) 0});
			return this;
		}

		@Override
		public final Editor putFloat(String key, float value)
		{
			writeEncrypted(key, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array());
			return this;
		}

		@Override
		public final Editor putInt(String key, int value)
		{
			writeEncrypted(key, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
			return this;
		}

		@Override
		public final Editor putLong(String key, long value)
		{
			writeEncrypted(key, ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
			return this;
		}

		@Override
		public final Editor putString(String key, String value)
		{
			// A null value removes the key, as plain SharedPreferences does.
			if (value == null) delegate.remove(key);
			else writeEncrypted(key, value.getBytes());
			return this;
		}

		@Override
		public final Editor putStringSet(String key, Set<String> values)
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public final Editor remove(String key)
		{
			delegate.remove(key);
			return this;
		}
	}
}
