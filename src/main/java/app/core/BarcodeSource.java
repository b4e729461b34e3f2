/*
 * Models where a barcode comes from as one of two BarcodeSource variants: the stateless Default
 * singleton, or DynamicBarcode, an immutable value holding an Aztec code, a security key, a fixed
 * placeholder name and a fallback flag. DynamicBarcode's equals, hashCode and toString all read
 * the same four fields. That gives it value semantics: two instances built from equal inputs
 * compare equal and hash alike.
 */
package app.core;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public interface BarcodeSource {

    public static final class Default implements BarcodeSource {
        /**
         * Default has no fields and does not override equals, so code can share this single
         * instance and check for it by identity or instanceof.
         */
        public static final Default INSTANCE = new Default();
    }

    public static final class DynamicBarcode implements BarcodeSource {
        public final AztecCode aztecCode;
        public final boolean fallbackAllowed;
        public final String placeHolder;
        public final TicketKey securityProviderKey;

        /**
         * The placeholder is always "aztec_barcode"; bit 8 of i forces fallbackAllowed
         * false, so with i = 12 z is ignored.
         */
        public DynamicBarcode(AztecCode aztecCode2, TicketKey ticketKey, boolean z, int i) {
            String placeHolder2 = "aztec_barcode";
            // A null ticketKey makes the constructor throw at once; aztecCode2 is stored without
            // such a check.
            Intrinsics.checkNotNullParameter(ticketKey, "securityProviderKey");
            Intrinsics.checkNotNullParameter(placeHolder2, "placeHolder");
            boolean z2 = (i & 8) != 0 ? false : z;
            this.aztecCode = aztecCode2;
            this.securityProviderKey = ticketKey;
            this.placeHolder = placeHolder2;
            this.fallbackAllowed = z2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DynamicBarcode)) {
                return false;
            }
            DynamicBarcode dynamicBarcode = (DynamicBarcode) obj;
            // All four fields are compared null-safely, and the first mismatch returns false.
            if (!Intrinsics.areEqual(this.aztecCode, dynamicBarcode.aztecCode) || !Intrinsics.areEqual(this.securityProviderKey, dynamicBarcode.securityProviderKey) || !Intrinsics.areEqual(this.placeHolder, dynamicBarcode.placeHolder) || this.fallbackAllowed != dynamicBarcode.fallbackAllowed) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The Aztec code hash is multiplied by 31 and added to the key hash, and that sum is
            // multiplied by 31 again before HashCombiner.hashString mixes in the placeholder.
            int z = this.aztecCode.hashCode() * 31;
            int hashCode = this.securityProviderKey.hashCode();
            int z2 = HashCombiner.hashString(this.placeHolder, (z + hashCode) * 31, 31);
            // This adds 1 when fallbackAllowed is true and 0 otherwise, so two barcodes that
            // differ only in the flag have hashes exactly one apart.
            int fallback = this.fallbackAllowed ? 1 : 0;
            return z2 + (fallback != 0 ? 1 : fallback);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Dynamic(aztecCode=");
            sb.append(this.aztecCode);
            sb.append(", securityProviderKey=");
            sb.append(this.securityProviderKey);
            sb.append(", placeHolder=");
            sb.append(this.placeHolder);
            sb.append(", fallbackAllowed=");
            sb.append(this.fallbackAllowed);
            sb.append(")");
            return sb.toString();
        }
    }
}
