package app.core;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.collections.CollectionsKt;
import com.google.android.gms.maps.GoogleMap;

/**
 * Has no fields. Every method below works only on its arguments.
 */
public final class HmacKeyManager implements GoogleMap.d, mn3, ab7.a, ix4.a, ca0 {
    // Falls back to the second list when the first one is empty
    @Override
    public Object apply(Object first, Object second) {
        List firstList = (List) first;
        List secondList = (List) second;
        return firstList.isEmpty() ? secondList : firstList;
    }

    /**
     * Maps each row through a(). A null input yields null, not an empty list.
     */
    @Override
    public Object apply(Object input) {
        List rows = (List) input;
        ArrayList mapped;
        if (rows != null) {
            Iterable iterable = (Iterable) rows;
            mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            // Every element must be a kva.b, otherwise the loop throws ClassCastException.
            for (kva.b row : (Iterable<kva.b>) iterable) {
                mapped.add(row.a());
            }
        } else {
            mapped = null;
        }
        return mapped;
    }

    /**
     * Offset counts from the end, for example size 5 and offset 2 gives index 3. Offset 1 is the
     * last element. Offset 0 or one above size throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList list, int offset) {
        return list.get(list.size() - offset);
    }

    /**
     * Calls W once per flag, strictly in argument order.
     */
    public static void writeFlags(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        composer.W(first);
        composer.W(second);
        composer.W(third);
        composer.W(fourth);
    }

    /**
     * The py0 instance is created first but returned only if the check below passes. Otherwise a
     * GeneralSecurityException is thrown.
     */
    @Override
    public Object a(j0 key) throws GeneralSecurityException {
        xy3 hmacKey = (xy3) key;
        py0 mac = new py0();
        if (!((ez9.a) null).ALGORITHM_REQUIRES_BORINGCRYPTO.a()) {
            throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        }
        return mac;
    }

    /**
     * Parses a serialized HMAC key into an xy3 built from bz3 parameters, the key bytes and
     * keySerialization.f.
     */
    @Override
    public j0 b(df8 serialization) throws GeneralSecurityException {
        li7 keySerialization = (li7) serialization;
        bs6 converter = dz3.a;
        // This check sits outside the try, so a wrong type URL surfaces as
        // IllegalArgumentException rather than GeneralSecurityException.
        if (!keySerialization.a.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
        }
        try {
            yy3 keyProto = yy3.O(keySerialization.c, s23.a());
            // Any key version other than 0 is rejected.
            if (keyProto.M() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            bz3.a parametersBuilder = new bz3.a();
            parametersBuilder.a = null;
            parametersBuilder.b_3 = null;
            parametersBuilder.c = null;
            parametersBuilder.d = bz3.c.e;
            // The parameter size is the byte count of keyProto.K(), the same bytes copied into the
            // key below, so the two cannot disagree.
            parametersBuilder.a = keyProto.K().size();
            parametersBuilder.b_3 = keyProto.L().K();
            parametersBuilder.c = dz3.a(keyProto.L().J());
            parametersBuilder.d = dz3.b(keySerialization.e);
            bz3 parameters = parametersBuilder.a();
            xy3.a keyBuilder = new xy3.a();
            keyBuilder.b = null;
            keyBuilder.c_3 = null;
            keyBuilder.a = parameters;
            byte[] keyBytes = keyProto.K().w();
            keyBuilder.b = new bs(lm0.a(keyBytes));
            keyBuilder.c_3 = keySerialization.f;
            return keyBuilder.a();
        } catch (final gj4 | IllegalArgumentException ex) {
            throw new GeneralSecurityException("Parsing HmacKey failed");
        }
    }

    /**
     * Ignores every event.
     */
    @Override
    public void c(mm5 event) {
    }
}
