/*
 * Builds the shared helper objects for the AES-CMAC key type once, when the class loads. They are
 * keyed by the Tink type URL and by the AesCmacParameters and AesCmacKey classes. The class also
 * converts a Tink OutputPrefixType into the matching AesCmacParameters.Variant.
 */
package app.core;

import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.util.Bytes;
import java.security.GeneralSecurityException;

/**
 * Parsers and serializers for AES-CMAC keys.
 *
 */
public final class CmacKeyTemplates
{
   public static final ClassKeyedAdapter KEY_MANAGER;
   public static final KeyTemplateHolder KEY_TEMPLATE;
   public static final ReflectiveMapper PRIMITIVE_KEY_TYPE;
   public static final AeadKeyFactory KEY_TEMPLATE_REGISTRY;

   static
   {
      // The template holder and the key factory share these type URL bytes, so both name the same
      // key type.
      final Bytes typeUrlBytes = Util.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.AesCmacKey");
      KEY_MANAGER = new ClassKeyedAdapter(AesCmacParameters.class);
      KEY_TEMPLATE = new KeyTemplateHolder(typeUrlBytes);
      PRIMITIVE_KEY_TYPE = new ReflectiveMapper(AesCmacKey.class);
      final AppHelpers mutableKeyCreationRegistry = new AppHelpers();
      KEY_TEMPLATE_REGISTRY = new AeadKeyFactory(mutableKeyCreationRegistry, typeUrlBytes);
   }

   public static AesCmacParameters.Variant toOutputPrefixType(final OutputPrefixType prefixType) throws GeneralSecurityException
   {
      // The cases match on the enum ordinal (1 TINK, 2 LEGACY, 3 NO_PREFIX, 4 CRUNCHY), but the
      // error message reports getNumber. Any other ordinal throws.
      switch (prefixType.ordinal())
      {
         case 1:
             return AesCmacParameters.Variant.TINK;
         case 2:
             return AesCmacParameters.Variant.LEGACY;
         case 3:
             return AesCmacParameters.Variant.NO_PREFIX;
         case 4:
             return AesCmacParameters.Variant.CRUNCHY;
      }
      throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
   }
}
