/*
 * Holds a set of pins together with an optional OkHttp CertificateChainCleaner, and compares
 * instances by both. c is a shared instance with an empty pin set and no cleaner. Method a takes a
 * hostname and a supplier of the certificate chain.
 */
package app.core;

import okhttp3.internal.tls.CertificateChainCleaner;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class hs0
{
    public static final hs0 c;
    public final Set<a> a;
    public final CertificateChainCleaner b;
    
    public hs0(final Set<a> pins, final CertificateChainCleaner cleaner) {
        // Pins are required to be non-null; the cleaner may be null, and both equals and hashCode
        // allow that.
        Intrinsics.checkNotNullParameter(pins, "pins");
        this.a = pins;
        this.b = cleaner;
    }
    
    /**
     * With an empty pin set, as in c, the loop body is never entered and the call returns without
     * invoking the certificates supplier.
     */
    public final void a(final String hostname, final Function0<? extends List<? extends X509Certificate>> certificates) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        final Iterator iterator = ((Iterable)this.a).iterator();
        if (iterator.hasNext()) {
            iterator.next();
            q19.B0(null, "**.", false);
            throw null;
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof hs0) {
            final hs0 other = (hs0)o;
            // Pins and cleaner must both match, and areEqual treats two null cleaners as equal.
            if (Intrinsics.areEqual(other.a, this.a) && Intrinsics.areEqual(other.b, this.b)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Combines as (set hash + 1517) * 41 plus the cleaner's hash, which is 0 when there is no
        // cleaner; for c, the empty set gives 1517 * 41 = 62197.
        final int n = this.a.hashCode() + 1517;
        final CertificateChainCleaner cleaner = this.b;
        int hashCode;
        if (cleaner != null) {
            hashCode = cleaner.hashCode();
        }
        else {
            hashCode = 0;
        }
        return n * 41 + hashCode;
    }
    
    static {
        // c is built from an empty list copied into a mutable set, with no cleaner.
        final ArrayList list = new ArrayList();
        c = new hs0(CollectionsKt.toMutableSet(list), null);
    }
    
    public static final class a
    {
        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof a)) {
                return false;
            }
            if (!Intrinsics.areEqual(null, null)) {
                return false;
            }
            if (!Intrinsics.areEqual(null, null)) {
                return false;
            }
            if (!Intrinsics.areEqual(null, null)) {
                return false;
            }
            return true;
        }
        
        @Override
        public final int hashCode() {
            throw null;
        }
        
        @Override
        public final String toString() {
            throw null;
        }
    }
}
