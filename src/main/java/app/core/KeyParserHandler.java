package app.core;

import timber.log.Timber;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Each instance behaves according to kind, which is fixed at construction. Every method switches
 * on it, and any kind not matched by a case takes that method's default branch.
 */
public final class KeyParserHandler implements DoubleTransform, KeyFactoryBase.Parser, ValueConsumer {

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
     * Only kind 0 transforms the value; every other kind returns d unchanged.
     */
    @Override public double gammaEncode(double d) {
        return switch (kind) {
            case 0 -> {
                // sRGB encoding curve, mirrored for negative inputs
                double d2 = d < 0.0d ? -d : d;
                // Below the threshold the linear segment applies (d × 12.92). Above it the result
                // is 1.055 × d^(1/2.4) − 0.055. Example: 0.5 → 0.5^(1/2.4) ≈ 0.7492 → 1.055 ×
                // 0.7492 − 0.055 ≈ 0.7354. Example: 0.001 → 0.01292.
                double pow = d2 >= 0.0031308049535603718d ? (Math.pow(d2, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : d2 / 0.07739938080495357d;
                // The curve runs on the magnitude and the output keeps the input's sign, so -0.5
                // yields about -0.7354.
                yield Math.copySign(pow, d);
            }
            default -> d;
        };
    }

    /**
     * Rebuilds a typed key from a KeyWrapper. Kinds 2 to 5 handle AES-EAX, AES-GCM, AES-GCM-SIV
     * and ChaCha20-Poly1305. Every other kind, including 0 and 1, takes the XChaCha20-Poly1305
     * branch. A mismatched type URL throws IllegalArgumentException; every other rejection throws
     * GeneralSecurityException or a subclass.
     */
    @Override
    public FontRequestCallback parseParameters(ReservedMarker reservedMarker) throws GeneralSecurityException {
        StateFlowFactory stateFlowFactory = StateFlowFactory.INSTANCE;
        switch (kind) {
            case 2 -> {
                KeyWrapper keyWrapper = (KeyWrapper) reservedMarker;
                ClassKeyedAdapter classKeyedAdapter = AesEaxKeys.keyTypeManager;
                // This check runs before parsing, so a key of another type never reaches the proto
                // parser.
                if (!keyWrapper.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                try {
                    Object obj = VersionedEaxKey.parseFrom(keyWrapper.keyFormat, ProtoRegistry.getEmptyRegistry());
                    // Only version 0 is accepted, and any other version is rejected before sizes
                    // are examined.
                    if (((VersionedEaxKey) obj).getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    Object obj2 = EaxParameters.Variant.NO_PREFIX;
                    int size = ((VersionedEaxKey) obj).getKeyValue().size();
                    // AES key length in bytes. Only 16, 24 and 32 pass; the rejection is an
                    // InvalidAlgorithmParameterException.
                    if (size != 16 && size != 24 && size != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                    }
                    int i2 = ((VersionedEaxKey) obj).getParams().getIvSize();
                    // EAX reads the IV size from the stored params and accepts only 12 or 16
                    // bytes.
                    if (i2 != 12 && i2 != 16) {
                        throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(i2)));
                    }
                    // The output prefix is mapped by ordinal. Ordinal 1 gives ID_PREFIX, 2 and 4
                    // give LEGACY_PREFIX, and 3 keeps NO_PREFIX. Any other ordinal, including 0,
                    // throws. Every branch repeats this mapping, so change all of them together.
                    KeyPrefixType prefixType = keyWrapper.outputPrefix;
                    int ordinal = prefixType.ordinal();
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                                }
                                obj2 = EaxParameters.Variant.LEGACY_PREFIX;
                            }
                        } else {
                            obj2 = EaxParameters.Variant.LEGACY_PREFIX;
                        }
                    } else {
                        obj2 = EaxParameters.Variant.ID_PREFIX;
                    }
                    Integer valueOf = Integer.valueOf(size);
                    Integer valueOf2 = Integer.valueOf(i2);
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
                    // The tag size is always 16 bytes; it is not read from the stored key.
                    EaxParameters eaxParameters = new EaxParameters(valueOf, valueOf2, valueOf3, (EaxParameters.Variant) obj2);
                    EaxKey.Builder newBuilder = new EaxKey.Builder();
                    newBuilder.keyBytes = null;
                    newBuilder.idRequirement = null;
                    newBuilder.parameters = eaxParameters;
                    // Key bytes come from the parsed message, while the id requirement comes from
                    // the wrapper rather than the key proto.
                    newBuilder.keyBytes = SecretKeyBytes.copyFrom(((VersionedEaxKey) obj).getKeyValue().toByteArray(), stateFlowFactory);
                    newBuilder.idRequirement = keyWrapper.idRequirement;
                    return newBuilder.build();
                } catch (ProtoParseException e) {
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            }
            case 3 -> {
                KeyWrapper keyWrapper = (KeyWrapper) reservedMarker;
                ClassKeyedAdapter classKeyedAdapter = AesGcmKeys.keyTypeManager;
                if (!keyWrapper.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                try {
                    Object obj = VersionedKeyValue4.parseFrom(keyWrapper.keyFormat, ProtoRegistry.getEmptyRegistry());
                    if (((VersionedKeyValue4) obj).getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    Object obj4 = GcmParameters.Variant.NO_PREFIX;
                    int size2 = ((VersionedKeyValue4) obj).getKeyValue().size();
                    if (size2 != 16 && size2 != 24 && size2 != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size2)));
                    }
                    // The GCM IV size is fixed at 12 bytes rather than read from the stored key.
                    int i2 = 12;
                    KeyPrefixType prefixType2 = keyWrapper.outputPrefix;
                    int ordinal2 = prefixType2.ordinal();
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            if (ordinal2 != 3) {
                                if (ordinal2 != 4) {
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType2.getNumber());
                                }
                                obj4 = GcmParameters.Variant.LEGACY_PREFIX;
                            }
                        } else {
                            obj4 = GcmParameters.Variant.LEGACY_PREFIX;
                        }
                    } else {
                        obj4 = GcmParameters.Variant.ID_PREFIX;
                    }
                    Integer valueOf4 = Integer.valueOf(size2);
                    Integer valueOf5 = Integer.valueOf(i2);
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
                    GcmParameters gcmParameters = new GcmParameters(valueOf4, valueOf5, valueOf6, (GcmParameters.Variant) obj4);
                    GcmKey.Builder newBuilder2 = new GcmKey.Builder();
                    newBuilder2.keyBytes = null;
                    newBuilder2.idRequirement = null;
                    newBuilder2.parameters = gcmParameters;
                    newBuilder2.keyBytes = SecretKeyBytes.copyFrom(((VersionedKeyValue4) obj).getKeyValue().toByteArray(), stateFlowFactory);
                    newBuilder2.idRequirement = keyWrapper.idRequirement;
                    return newBuilder2.build();
                } catch (ProtoParseException e) {
                    throw new GeneralSecurityException("Parsing AesGcmKey failed");
                }
            }
            case 4 -> {
                KeyWrapper keyWrapper = (KeyWrapper) reservedMarker;
                ClassKeyedAdapter classKeyedAdapter = AesGcmSivKeys.keyTypeManager;
                if (!keyWrapper.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                try {
                    Object obj = VersionedKeyValue.parseFrom(keyWrapper.keyFormat, ProtoRegistry.getEmptyRegistry());
                    if (((VersionedKeyValue) obj).getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    Object obj6 = GcmSivParameters.Variant.NO_PREFIX;
                    int size3 = ((VersionedKeyValue) obj).getKeyValue().size();
                    // GCM-SIV allows only 16- or 32-byte keys, so 24 bytes is rejected here,
                    // unlike in EAX and GCM.
                    if (size3 != 16 && size3 != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(size3)));
                    }
                    KeyPrefixType prefixType3 = keyWrapper.outputPrefix;
                    int ordinal3 = prefixType3.ordinal();
                    if (ordinal3 != 1) {
                        if (ordinal3 != 2) {
                            if (ordinal3 != 3) {
                                if (ordinal3 != 4) {
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType3.getNumber());
                                }
                                obj6 = GcmSivParameters.Variant.LEGACY_PREFIX;
                            }
                        } else {
                            obj6 = GcmSivParameters.Variant.LEGACY_PREFIX;
                        }
                    } else {
                        obj6 = GcmSivParameters.Variant.ID_PREFIX;
                    }
                    Integer valueOf7 = Integer.valueOf(size3);
                    if (valueOf7 == null) {
                        throw new GeneralSecurityException("Key size is not set");
                    }
                    // GCM-SIV parameters carry only the key size and variant; no IV or tag size is
                    // set.
                    GcmSivParameters sivParameters = new GcmSivParameters(valueOf7, (GcmSivParameters.Variant) obj6);
                    GcmSivKey.Builder newBuilder3 = new GcmSivKey.Builder();
                    newBuilder3.keyBytes = null;
                    newBuilder3.idRequirement = null;
                    newBuilder3.parameters = sivParameters;
                    newBuilder3.keyBytes = SecretKeyBytes.copyFrom(((VersionedKeyValue) obj).getKeyValue().toByteArray(), stateFlowFactory);
                    newBuilder3.idRequirement = keyWrapper.idRequirement;
                    return newBuilder3.build();
                } catch (ProtoParseException e) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            }
            case 5 -> {
                KeyWrapper keyWrapper = (KeyWrapper) reservedMarker;
                ClassKeyedAdapter classKeyedAdapter = ChaCha20Poly1305Keys.keyTypeManager;
                if (!keyWrapper.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    Object obj = VersionedChaChaKey.parseFrom(keyWrapper.keyFormat, ProtoRegistry.getEmptyRegistry());
                    if (((VersionedChaChaKey) obj).getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    KeyPrefixType prefixType4 = keyWrapper.outputPrefix;
                    int ordinal4 = prefixType4.ordinal();
                    // This is the same ordinal mapping as in the AES branches. Null marks an
                    // unsupported ordinal so that the check below can throw.
                    Object obj8 = ordinal4 != 1 ? ordinal4 != 2 ? ordinal4 != 3 ? ordinal4 != 4 ? null : ChaChaParameters.Variant.LEGACY_PREFIX : ChaChaParameters.Variant.NO_PREFIX : ChaChaParameters.Variant.LEGACY_PREFIX : ChaChaParameters.Variant.ID_PREFIX;
                    if (obj8 == null) {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType4.getNumber());
                    }
                    return ChaChaKey.create((ChaChaParameters.Variant) obj8, SecretKeyBytes.copyFrom(((VersionedChaChaKey) obj).getKeyValue().toByteArray(), stateFlowFactory), keyWrapper.idRequirement);
                } catch (ProtoParseException e) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
            }
            // Reached for every kind other than 2 to 5.
            default -> {
                KeyWrapper keyWrapper = (KeyWrapper) reservedMarker;
                ClassKeyedAdapter classKeyedAdapter = XChaCha20Poly1305Keys.keyTypeManager;
                if (!keyWrapper.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    Object obj = VersionedKeyValue3.parseFrom(keyWrapper.keyFormat, ProtoRegistry.getEmptyRegistry());
                    if (((VersionedKeyValue3) obj).getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    KeyPrefixType prefixType5 = keyWrapper.outputPrefix;
                    int ordinal5 = prefixType5.ordinal();
                    Object obj9 = ordinal5 != 1 ? ordinal5 != 2 ? ordinal5 != 3 ? ordinal5 != 4 ? null : XChaChaParameters.Variant.LEGACY_PREFIX : XChaChaParameters.Variant.NO_PREFIX : XChaChaParameters.Variant.LEGACY_PREFIX : XChaChaParameters.Variant.ID_PREFIX;
                    if (obj9 == null) {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType5.getNumber());
                    }
                    return XChaChaKey.create((XChaChaParameters.Variant) obj9, SecretKeyBytes.copyFrom(((VersionedKeyValue3) obj).getKeyValue().toByteArray(), stateFlowFactory), keyWrapper.idRequirement);
                } catch (ProtoParseException e) {
                    throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                }
            }
        }
    }
}
