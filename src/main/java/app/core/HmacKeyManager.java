/*
 * Bundles several unrelated callbacks in one stateless class, each reached through its own
 * interface method. For Tink, parseKey turns a serialized proto HMAC key into an HmacKey, using
 * two private helpers to map the hash and prefix enums, and constructPrimitive wraps such a key in
 * a ChunkedHmacImpl after a FIPS compatibility check. The two apply methods work on lists: one
 * picks between two lists, the other converts WorkSpec.WorkInfoPojo rows to WorkInfo. getFromEnd
 * and writeFlags are static helpers, and map clicks are ignored.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.collections.CollectionsKt;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import androidx.arch.core.util.Function;
import androidx.work.impl.model.WorkSpec;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.SecretBytes;
import io.reactivex.rxjava3.functions.BiFunction;

public final class HmacKeyManager implements GoogleMap.OnMapClickListener, BiFunction, KeyParser.KeyParsingFunction<ProtoKeySerialization>, PrimitiveConstructor.PrimitiveConstructionFunction<HmacKey, ChunkedHmacImpl>, Function {
    // Falls back to the second list when the first one is empty
    @Override
    public Object apply(Object first, Object second) {
        List firstList = (List) first;
        List secondList = (List) second;
        // Both arguments must be List instances. A null first argument throws NullPointerException
        // from isEmpty, and when both lists are empty the second one is returned.
        return firstList.isEmpty() ? secondList : firstList;
    }

    @Override
    public Object apply(Object input) {
        List rows = (List) input;
        ArrayList mapped;
        // A null input gives null, not an empty list.
        if (rows != null) {
            Iterable iterable = (Iterable) rows;
            // collectionSizeOrDefault returns the size of a Collection, so for a List the capacity
            // is exactly the number of rows; 10 is used only for other Iterables.
            mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            // Every element must be a WorkSpec.WorkInfoPojo, otherwise the loop throws ClassCastException.
            for (WorkSpec.WorkInfoPojo row : (Iterable<WorkSpec.WorkInfoPojo>) iterable) {
                mapped.add(row.toWorkInfo());
            }
        } else {
            mapped = null;
        }
        return mapped;
    }

    /**
     * Counts from the end: offset 1 returns the last element and offset size() returns the first.
     * Offset 0, or any offset above size(), throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList list, int offset) {
        return list.get(list.size() - offset);
    }

    /**
     * Makes exactly four closing calls, in argument order: a true flag closes a node with endNode,
     * a false flag closes a replace group with endReplaceGroup.
     */
    public static void writeFlags(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        if (first) composer.endNode(); else composer.endReplaceGroup();
        if (second) composer.endNode(); else composer.endReplaceGroup();
        if (third) composer.endNode(); else composer.endReplaceGroup();
        if (fourth) composer.endNode(); else composer.endReplaceGroup();
    }

    @Override
    public ChunkedHmacImpl constructPrimitive(HmacKey key) throws GeneralSecurityException {
        HmacKey hmacKey = key;
        ChunkedHmacImpl mac = new ChunkedHmacImpl(hmacKey);
        // When Tink's FIPS utility reports no compatibility, which the message ties to FIPS mode
        // without BoringCrypto, no MAC is returned and the already built object is dropped.
        if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
            throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        }
        return mac;
    }

    @Override
    public Key parseKey(ProtoKeySerialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
        ProtoKeySerialization keySerialization = serialization;
        // This check sits outside the try block, so a wrong URL reaches the caller as
        // IllegalArgumentException rather than as GeneralSecurityException.
        if (!keySerialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
        }
        try {
            com.google.crypto.tink.proto.HmacKey keyProto = com.google.crypto.tink.proto.HmacKey.parseFrom(keySerialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
            // The catch below does not cover GeneralSecurityException, so this version error keeps
            // its own message.
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            HmacParameters.Builder parametersBuilder = HmacParameters.builder();
            // Key size comes from the actual key bytes, so a 32-byte key value sets 32. Tag size
            // and hash come from the proto params, and the variant comes from the serialization's
            // prefix type.
            parametersBuilder.setKeySizeBytes(keyProto.getKeyValue().size());
            parametersBuilder.setTagSizeBytes(keyProto.getParams().getTagSize());
            parametersBuilder.setHashType(toHashType(keyProto.getParams().getHash()));
            parametersBuilder.setVariant(toVariant(keySerialization.getOutputPrefixType()));
            HmacParameters parameters = parametersBuilder.build();
            HmacKey.Builder keyBuilder = HmacKey.builder();
            keyBuilder.setParameters(parameters);
            byte[] keyBytes = keyProto.getKeyValue().toByteArray();
            keyBuilder.setKeyBytes(SecretBytes.copyFrom(keyBytes, SecretKeyAccess.requireAccess(access)));
            keyBuilder.setIdRequirement(keySerialization.getIdRequirementOrNull());
            return keyBuilder.build();
        } catch (final InvalidProtocolBufferException | IllegalArgumentException ex) {
            throw new GeneralSecurityException("Parsing HmacKey failed");
        }
    }

    /**
     * Only the five listed hash types map; anything else fails. For a number protobuf does not
     * recognise, getNumber itself throws IllegalArgumentException, which parseKey turns into its
     * generic failure.
     */
    private static HmacParameters.HashType toHashType(HashType hashType) throws GeneralSecurityException {
        switch (hashType) {
            case SHA1:
                return HmacParameters.HashType.SHA1;
            case SHA224:
                return HmacParameters.HashType.SHA224;
            case SHA256:
                return HmacParameters.HashType.SHA256;
            case SHA384:
                return HmacParameters.HashType.SHA384;
            case SHA512:
                return HmacParameters.HashType.SHA512;
            default:
                throw new GeneralSecurityException("Unable to parse HashType: " + hashType.getNumber());
        }
    }

    /**
     * Only RAW changes name, becoming NO_PREFIX. Any other unlisted value fails, as in toHashType.
     */
    private static HmacParameters.Variant toVariant(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType) {
            case TINK:
                return HmacParameters.Variant.TINK;
            case CRUNCHY:
                return HmacParameters.Variant.CRUNCHY;
            case LEGACY:
                return HmacParameters.Variant.LEGACY;
            case RAW:
                return HmacParameters.Variant.NO_PREFIX;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
        }
    }

    /**
     * The body is empty, so map clicks have no effect.
     */
    @Override
    public void onMapClick(LatLng event) {
    }
}
