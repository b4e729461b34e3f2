package app.core;

import java.security.GeneralSecurityException;

/**
 * Parsers and serializers for AES-CMAC keys.
 *
 */
public final class CmacKeyTemplates
{
   public static final ClassKeyedAdapter KEY_MANAGER;
   public static final TypeUrlParser KEY_TEMPLATE;
   public static final ReflectiveMapper PRIMITIVE_KEY_TYPE;
   public static final AeadKeyFactory KEY_TEMPLATE_REGISTRY;

   static
   {
      // One type URL is shared by the parser and the key factory, so both refer to the same key
      // type.
      final ByteArrayWrapper typeUrlBytes = ByteUtils.toBytes("type.googleapis.com/google.crypto.tink.AesCmacKey");
      KEY_MANAGER = new ClassKeyedAdapter(CmacParameters.class);
      KEY_TEMPLATE = new TypeUrlParser(typeUrlBytes);
      PRIMITIVE_KEY_TYPE = new ReflectiveMapper(CmacKey.class);
      final AppHelpers mutableKeyCreationRegistry = new AppHelpers();
      KEY_TEMPLATE_REGISTRY = new AeadKeyFactory(mutableKeyCreationRegistry, typeUrlBytes);
   }

   public static CmacParameters.Variant toOutputPrefixType(final PrefixType prefixType) throws GeneralSecurityException
   {
      // Maps by ordinal, so reordering PrefixType changes the result; ordinal 0 and any other
      // value throw GeneralSecurityException.
      switch (prefixType.ordinal())
      {
         case 1:
             return CmacParameters.Variant.TINK;
         case 2:
             return CmacParameters.Variant.LEGACY;
         case 3:
             return CmacParameters.Variant.NO_PREFIX;
         case 4:
             return CmacParameters.Variant.CRUNCHY;
      }
      throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getValue());
   }
}
