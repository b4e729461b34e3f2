/*
 * Immutable triple of a validity flag, an RSSI and an SNR, with value equality over all three
 * fields.
 */
package app.core;

public class SignalQuality {
    public final boolean valid;
    public final short rssi;
    public final short snr;

    public SignalQuality(boolean z, short s, short s2) {
        this.valid = z;
        this.rssi = s;
        this.snr = s2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SignalQuality)) {
            return false;
        }
        SignalQuality signalQuality = (SignalQuality) obj;
        signalQuality.getClass();
        if (this.valid != signalQuality.valid || this.rssi != signalQuality.rssi || this.snr != signalQuality.snr) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        if (this.valid) {
            // The flag contributes 79 or 97 before mixing. Example: valid, rssi -70 and snr 5 give
            // ((138·59) - 70)·59 + 5 = 476253.
            i = 79;
        } else {
            i = 97;
        }
        return ((((i + 59) * 59) + this.rssi) * 59) + this.snr;
    }
}
