package app.core;

public final class XChaCha20Poly1305Keys {
    public static final ClassKeyedAdapter keyTypeManager;

    public static final KeyTemplateHolder keyTemplateHolder;

    public static final ReflectiveMapper parserRegistry;

    public static final AeadKeyFactory keyTemplateSource;

    static {
        ByteArrayWrapper typeUrl = ByteUtil.fromAscii("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        keyTypeManager = new ClassKeyedAdapter(XChaCha20Poly1305Key.class);
        keyTemplateHolder = new KeyTemplateHolder(typeUrl);
        parserRegistry = new ReflectiveMapper(XChaCha20Poly1305KeyFormat.class);
        KeyParserHandler handler = new KeyParserHandler(6);
        keyTemplateSource = new AeadKeyFactory(handler, typeUrl);
    }
}
