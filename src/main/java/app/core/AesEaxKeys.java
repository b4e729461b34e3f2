/*
 * Static Tink entries for AES-EAX keys, built once when the class loads: an adapter keyed by the
 * parameters class, a mapper keyed by the key class, and two objects tied to the type URL.
 */
package app.core;

import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.util.Bytes;

public final class AesEaxKeys {
    public static final ClassKeyedAdapter keyTypeManager;

    public static final KeyTemplateHolder keyTemplateHolder;

    public static final ReflectiveMapper parserRegistry;

    public static final AeadKeyFactory keyTemplateSource;

    static {
        // The same Bytes value goes to both the template holder and the key factory, which keeps
        // their type URLs identical.
        Bytes typeUrl = Util.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.AesEaxKey");
        keyTypeManager = new ClassKeyedAdapter(AesEaxParameters.class);
        keyTemplateHolder = new KeyTemplateHolder(typeUrl);
        parserRegistry = new ReflectiveMapper(AesEaxKey.class);
        KeyParserHandler handler = new KeyParserHandler(2);
        keyTemplateSource = new AeadKeyFactory(handler, typeUrl);
    }
}
