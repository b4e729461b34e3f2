/*
 * Builds four shared objects for Tink's XChaCha20-Poly1305 keys once, when the class loads. Two of
 * them, the template holder and the key factory, are tied to the same type-URL bytes; the adapter
 * and the mapper are keyed by the parameters class and the key class.
 */
package app.core;

import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.util.Bytes;

public final class XChaCha20Poly1305Keys {
    public static final ClassKeyedAdapter keyTypeManager;

    public static final KeyTemplateHolder keyTemplateHolder;

    public static final ReflectiveMapper parserRegistry;

    public static final AeadKeyFactory keyTemplateSource;

    static {
        // The URL is converted once so both users share one Bytes value.
        Bytes typeUrl = Util.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        keyTypeManager = new ClassKeyedAdapter(XChaCha20Poly1305Parameters.class);
        keyTemplateHolder = new KeyTemplateHolder(typeUrl);
        parserRegistry = new ReflectiveMapper(XChaCha20Poly1305Key.class);
        KeyParserHandler handler = new KeyParserHandler(6);
        keyTemplateSource = new AeadKeyFactory(handler, typeUrl);
    }
}
