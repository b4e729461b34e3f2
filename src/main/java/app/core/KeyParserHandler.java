/*
 * Serves three unrelated interfaces from one class, with the int kind fixed at construction
 * choosing the branch in each: accept logs RxJava events through Timber, invoke applies an sRGB
 * encoding curve or returns its input, and parseKey rebuilds Tink AEAD keys from a
 * ProtoKeySerialization. Each method switches on kind separately, so kind 0 logs a subscription,
 * applies the curve and parses XChaCha20-Poly1305 keys. Every parseKey branch runs the same order:
 * type URL, proto decode, version, sizes, output prefix mapping, then key construction with secret
 * bytes copied under SecretKeyAccess.
 */
package app.core;

import timber.log.Timber;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import io.reactivex.rxjava3.disposables.Disposable;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.SecretBytes;

public final class KeyParserHandler implements DoubleFunction, KeyParser.KeyParsingFunction<ProtoKeySerialization>, ValueConsumer {

    /**
     * Never changes after construction. Values 2 to 5 matter only to parseKey; accept and invoke
     * treat any non-zero value like the default branch.
     */
    public final int kind;

    public KeyParserHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 expects a Disposable and only logs a verbose line. Any other kind expects a
     * Throwable and logs it as an error. An argument of the wrong type fails with
     * ClassCastException.
     */
    @Override public void accept(Object obj) {
        switch (kind) {
            case 0 -> {
                Disposable disposable = (Disposable) obj;
                var forest = Timber.Forest;
                // Timber applies a tag set this way only to the next log call on the same thread,
                // so the tag must be set immediately before v or e.
                forest.tag("k66");
                forest.v("First listener subscribed");
            }
            default -> {
                Throwable throwable = (Throwable) obj;
                var forest = Timber.Forest;
                forest.tag("k66");
                forest.e(throwable, "An error occurred. Stopping BLE Scanning.");
            }
        }
    }

    /**
     * Kind 0 maps the input through the encoding curve; every other kind returns it unchanged.
     */
    @Override public double invoke(double d) {
        return switch (kind) {
            case 0 -> {
                // sRGB encoding curve, mirrored for negative inputs
                double d2 = d < 0.0d ? -d : d;
                // Worked example: for 0.5, 0.5 raised to 0.41667 is about 0.7492; subtracting
                // 0.0521 gives 0.6971, and dividing by 0.9479 gives about 0.7354. Below the
                // threshold the branch is linear: 0.001 becomes about 0.0129.
                double pow = d2 >= 0.0031308049535603718d ? (Math.pow(d2, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : d2 / 0.07739938080495357d;
                // Restores the input's sign, so -0.5 maps to about -0.7354 and the curve is
                // symmetric around zero.
                yield Math.copySign(pow, d);
            }
            default -> d;
        };
    }

    /**
     * Rebuilds a typed key from a ProtoKeySerialization. Kinds 2 to 5 handle AES-EAX, AES-GCM, AES-GCM-SIV
     * and ChaCha20-Poly1305. Every other kind, including 0 and 1, takes the XChaCha20-Poly1305
     * branch. A mismatched type URL throws IllegalArgumentException; every other rejection throws
     * GeneralSecurityException or a subclass.
     */
    @Override
    public Key parseKey(ProtoKeySerialization reservedMarker, SecretKeyAccess access) throws GeneralSecurityException {
        // The access is consulted only when the key bytes are copied, after every structural
        // check. A null access therefore surfaces as a GeneralSecurityException from
        // requireAccess, and only for a serialization that otherwise parses.
        SecretKeyAccess stateFlowFactory = access;
        // Kinds 2 to 5 each map to one key type; any other value falls to the default branch.
        switch (kind) {
            case 2 -> {
                ProtoKeySerialization keyWrapper = reservedMarker;
                ClassKeyedAdapter classKeyedAdapter = AesEaxKeys.keyTypeManager;
                // The type URL is checked before any bytes are decoded, and because the check sits
                // outside the try, its IllegalArgumentException reaches the caller unwrapped.
                if (!keyWrapper.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                try {
                    // A malformed proto throws InvalidProtocolBufferException, which the catch
                    // below turns into a GeneralSecurityException with a fixed message.
                    Object obj = AesEaxKey.parseFrom(keyWrapper.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    // Only version 0 keys are accepted; any other version stops parsing before the
                    // sizes are looked at.
                    if (((AesEaxKey) obj).getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // NO_PREFIX is only a starting value; the prefix mapping below replaces it for
                    // every ordinal except 3.
                    Object obj2 = AesEaxParameters.Variant.NO_PREFIX;
                    int size = ((AesEaxKey) obj).getKeyValue().size();
                    // EAX accepts 16, 24 or 32-byte keys. A 20-byte key, for example, throws
                    // InvalidAlgorithmParameterException, which is a GeneralSecurityException
                    // subclass, so callers catching the parent type still see it.
                    if (size != 16 && size != 24 && size != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                    }
                    // The IV size comes from the serialized params and must be 12 or 16 bytes.
                    int i2 = ((AesEaxKey) obj).getParams().getIvSize();
                    if (i2 != 12 && i2 != 16) {
                        throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(i2)));
                    }
                    // The output prefix is mapped by ordinal. Ordinal 1 gives TINK, 2 and 4
                    // give CRUNCHY, and 3 keeps NO_PREFIX. Any other ordinal, including 0,
                    // throws. Every branch repeats this mapping, so change all of them together.
                    OutputPrefixType prefixType = keyWrapper.getOutputPrefixType();
                    int ordinal = prefixType.ordinal();
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                                }
                                obj2 = AesEaxParameters.Variant.CRUNCHY;
                            }
                        } else {
                            obj2 = AesEaxParameters.Variant.CRUNCHY;
                        }
                    } else {
                        obj2 = AesEaxParameters.Variant.TINK;
                    }
                    Integer valueOf = Integer.valueOf(size);
                    Integer valueOf2 = Integer.valueOf(i2);
                    // The tag size is fixed at 16 bytes and isn't read from the serialized key.
                    Integer valueOf3 = 16;
                    if (valueOf == null) {
                        throw new GeneralSecurityException("Key size is not set");
                    }
                    if (valueOf2 == null) {
                        throw new GeneralSecurityException("IV size is not set");
                    }
                    if (valueOf3 == null) {
                        throw new GeneralSecurityException("Tag size is not set");
                    }
                    // The parameters combine the checked key size, the IV size, the fixed tag size
                    // and the variant taken from the output prefix.
                    AesEaxParameters eaxParameters = AesEaxParameters.builder().setKeySizeBytes(valueOf).setIvSizeBytes(valueOf2).setTagSizeBytes(valueOf3).setVariant((AesEaxParameters.Variant) obj2).build();
                    com.google.crypto.tink.aead.AesEaxKey.Builder newBuilder = com.google.crypto.tink.aead.AesEaxKey.builder();
                    newBuilder.setKeyBytes(null);
                    newBuilder.setIdRequirement(null);
                    newBuilder.setParameters(eaxParameters);
                    // The raw key bytes are copied into SecretBytes. requireAccess throws
                    // GeneralSecurityException when the access is null.
                    newBuilder.setKeyBytes(SecretBytes.copyFrom(((AesEaxKey) obj).getKeyValue().toByteArray(), SecretKeyAccess.requireAccess(stateFlowFactory)));
                    // The ID requirement comes from the serialization itself, so a prefixed
                    // variant gets the ID stored there.
                    newBuilder.setIdRequirement(keyWrapper.getIdRequirementOrNull());
                    return newBuilder.build();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            }
            case 3 -> {
                ProtoKeySerialization keyWrapper = reservedMarker;
                ClassKeyedAdapter classKeyedAdapter = AesGcmKeys.keyTypeManager;
                // Same type URL gate as the EAX branch, here for AES-GCM keys.
                if (!keyWrapper.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                try {
                    Object obj = AesGcmKey.parseFrom(keyWrapper.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    if (((AesGcmKey) obj).getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // As in the EAX branch, NO_PREFIX stays only when the ordinal is 3.
                    Object obj4 = AesGcmParameters.Variant.NO_PREFIX;
                    int size2 = ((AesGcmKey) obj).getKeyValue().size();
                    if (size2 != 16 && size2 != 24 && size2 != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size2)));
                    }
                    // The GCM IV size is fixed at 12 bytes; unlike EAX it isn't read from the key.
                    int i2 = 12;
                    OutputPrefixType prefixType2 = keyWrapper.getOutputPrefixType();
                    int ordinal2 = prefixType2.ordinal();
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            if (ordinal2 != 3) {
                                if (ordinal2 != 4) {
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType2.getNumber());
                                }
                                obj4 = AesGcmParameters.Variant.CRUNCHY;
                            }
                        } else {
                            obj4 = AesGcmParameters.Variant.CRUNCHY;
                        }
                    } else {
                        obj4 = AesGcmParameters.Variant.TINK;
                    }
                    Integer valueOf4 = Integer.valueOf(size2);
                    Integer valueOf5 = Integer.valueOf(i2);
                    // The GCM tag size is likewise fixed at 16 bytes.
                    Integer valueOf6 = 16;
                    if (valueOf4 == null) {
                        throw new GeneralSecurityException("Key size is not set");
                    }
                    if (valueOf5 == null) {
                        throw new GeneralSecurityException("IV size is not set");
                    }
                    if (valueOf6 == null) {
                        throw new GeneralSecurityException("Tag size is not set");
                    }
                    AesGcmParameters gcmParameters = AesGcmParameters.builder().setKeySizeBytes(valueOf4).setIvSizeBytes(valueOf5).setTagSizeBytes(valueOf6).setVariant((AesGcmParameters.Variant) obj4).build();
                    com.google.crypto.tink.aead.AesGcmKey.Builder newBuilder2 = com.google.crypto.tink.aead.AesGcmKey.builder();
                    newBuilder2.setKeyBytes(null);
                    newBuilder2.setIdRequirement(null);
                    newBuilder2.setParameters(gcmParameters);
                    // Key bytes are copied under the same access requirement as in the EAX branch.
                    newBuilder2.setKeyBytes(SecretBytes.copyFrom(((AesGcmKey) obj).getKeyValue().toByteArray(), SecretKeyAccess.requireAccess(stateFlowFactory)));
                    newBuilder2.setIdRequirement(keyWrapper.getIdRequirementOrNull());
                    return newBuilder2.build();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmKey failed");
                }
            }
            case 4 -> {
                ProtoKeySerialization keyWrapper = reservedMarker;
                ClassKeyedAdapter classKeyedAdapter = AesGcmSivKeys.keyTypeManager;
                // Same type URL gate, here for AES-GCM-SIV keys.
                if (!keyWrapper.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                try {
                    Object obj = AesGcmSivKey.parseFrom(keyWrapper.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    if (((AesGcmSivKey) obj).getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    Object obj6 = AesGcmSivParameters.Variant.NO_PREFIX;
                    int size3 = ((AesGcmSivKey) obj).getKeyValue().size();
                    // GCM-SIV accepts only 16 or 32-byte keys, so a 24-byte key that the EAX and
                    // GCM branches accept is rejected here.
                    if (size3 != 16 && size3 != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(size3)));
                    }
                    OutputPrefixType prefixType3 = keyWrapper.getOutputPrefixType();
                    int ordinal3 = prefixType3.ordinal();
                    if (ordinal3 != 1) {
                        if (ordinal3 != 2) {
                            if (ordinal3 != 3) {
                                if (ordinal3 != 4) {
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType3.getNumber());
                                }
                                obj6 = AesGcmSivParameters.Variant.CRUNCHY;
                            }
                        } else {
                            obj6 = AesGcmSivParameters.Variant.CRUNCHY;
                        }
                    } else {
                        obj6 = AesGcmSivParameters.Variant.TINK;
                    }
                    Integer valueOf7 = Integer.valueOf(size3);
                    if (valueOf7 == null) {
                        throw new GeneralSecurityException("Key size is not set");
                    }
                    // GCM-SIV parameters carry only key size and variant; no IV or tag size is
                    // set.
                    AesGcmSivParameters sivParameters = AesGcmSivParameters.builder().setKeySizeBytes(valueOf7).setVariant((AesGcmSivParameters.Variant) obj6).build();
                    com.google.crypto.tink.aead.AesGcmSivKey.Builder newBuilder3 = com.google.crypto.tink.aead.AesGcmSivKey.builder();
                    newBuilder3.setKeyBytes(null);
                    newBuilder3.setIdRequirement(null);
                    newBuilder3.setParameters(sivParameters);
                    newBuilder3.setKeyBytes(SecretBytes.copyFrom(((AesGcmSivKey) obj).getKeyValue().toByteArray(), SecretKeyAccess.requireAccess(stateFlowFactory)));
                    newBuilder3.setIdRequirement(keyWrapper.getIdRequirementOrNull());
                    return newBuilder3.build();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            }
            case 5 -> {
                ProtoKeySerialization keyWrapper = reservedMarker;
                ClassKeyedAdapter classKeyedAdapter = ChaCha20Poly1305Keys.keyTypeManager;
                // Same type URL gate, here for ChaCha20-Poly1305 keys.
                if (!keyWrapper.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    Object obj = ChaCha20Poly1305Key.parseFrom(keyWrapper.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    if (((ChaCha20Poly1305Key) obj).getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    OutputPrefixType prefixType4 = keyWrapper.getOutputPrefixType();
                    int ordinal4 = prefixType4.ordinal();
                    // The same ordinal mapping as the AES branches, written as a chain of
                    // conditionals; null marks an unmapped ordinal and triggers the exception
                    // below.
                    Object obj8 = ordinal4 != 1 ? ordinal4 != 2 ? ordinal4 != 3 ? ordinal4 != 4 ? null : ChaCha20Poly1305Parameters.Variant.CRUNCHY : ChaCha20Poly1305Parameters.Variant.NO_PREFIX : ChaCha20Poly1305Parameters.Variant.CRUNCHY : ChaCha20Poly1305Parameters.Variant.TINK;
                    if (obj8 == null) {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType4.getNumber());
                    }
                    // Unlike the AES branches, this branch checks no key length before the call;
                    // the whole key value is passed to create together with the variant and the ID
                    // requirement.
                    return com.google.crypto.tink.aead.ChaCha20Poly1305Key.create((ChaCha20Poly1305Parameters.Variant) obj8, SecretBytes.copyFrom(((ChaCha20Poly1305Key) obj).getKeyValue().toByteArray(), SecretKeyAccess.requireAccess(stateFlowFactory)), keyWrapper.getIdRequirementOrNull());
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
            }
            // Reached for kinds 0 and 1, any value above 5 and any negative value.
            default -> {
                ProtoKeySerialization keyWrapper = reservedMarker;
                ClassKeyedAdapter classKeyedAdapter = XChaCha20Poly1305Keys.keyTypeManager;
                // Same type URL gate, here for XChaCha20-Poly1305 keys.
                if (!keyWrapper.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    Object obj = XChaCha20Poly1305Key.parseFrom(keyWrapper.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    if (((XChaCha20Poly1305Key) obj).getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    OutputPrefixType prefixType5 = keyWrapper.getOutputPrefixType();
                    int ordinal5 = prefixType5.ordinal();
                    // Ordinal 1 gives TINK, 2 and 4 give CRUNCHY, 3 gives NO_PREFIX, and anything
                    // else gives null.
                    Object obj9 = ordinal5 != 1 ? ordinal5 != 2 ? ordinal5 != 3 ? ordinal5 != 4 ? null : XChaCha20Poly1305Parameters.Variant.CRUNCHY : XChaCha20Poly1305Parameters.Variant.NO_PREFIX : XChaCha20Poly1305Parameters.Variant.CRUNCHY : XChaCha20Poly1305Parameters.Variant.TINK;
                    if (obj9 == null) {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType5.getNumber());
                    }
                    // As in the ChaCha20 branch, the variant, copied key bytes and ID requirement
                    // go straight to create.
                    return com.google.crypto.tink.aead.XChaCha20Poly1305Key.create((XChaCha20Poly1305Parameters.Variant) obj9, SecretBytes.copyFrom(((XChaCha20Poly1305Key) obj).getKeyValue().toByteArray(), SecretKeyAccess.requireAccess(stateFlowFactory)), keyWrapper.getIdRequirementOrNull());
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                }
            }
        }
    }
}
