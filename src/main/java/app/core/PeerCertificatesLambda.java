/*
 * A zero-argument function that copies the certificates obtained from a stored okhttp Handshake
 * into a new list and casts each one to X509Certificate. A certificate of any other type makes
 * invoke throw ClassCastException.
 */
package app.core;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import okhttp3.Handshake;

public final class PeerCertificatesLambda extends Lambda implements Function0 {
    public final Handshake handshake;

    public PeerCertificatesLambda(Handshake handshake) {
        super(0);
        this.handshake = handshake;
    }

    @Override
    public final Object invoke() {
        kw3 peerHandshake = this.handshake.e;
        Iterable<Certificate> certificates = (Iterable<Certificate>) peerHandshake.a();
        // The capacity hint falls back to 10 when the source is not a Collection.
        ArrayList<X509Certificate> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(certificates, 10));
        for (Certificate certificate : certificates) {
            result.add((X509Certificate) certificate);
        }
        return result;
    }
}
