package app.core;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

public final class PeerCertificatesLambda extends i05 implements nm3 {
    public final zo7 handshake;

    public PeerCertificatesLambda(zo7 handshake) {
        super(0);
        this.handshake = handshake;
    }

    /**
     * Returns the certificates from handshake.e as X509Certificate. An entry of any other type
     * throws ClassCastException, and an empty source gives an empty list.
     */
    @Override
    public final Object b() {
        kw3 peerHandshake = this.handshake.e;
        Iterable<Certificate> certificates = (Iterable<Certificate>) peerHandshake.a();
        ArrayList<X509Certificate> result = new ArrayList<>(e71.m0(certificates, 10));
        for (Certificate certificate : certificates) {
            result.add((X509Certificate) certificate);
        }
        return result;
    }
}
