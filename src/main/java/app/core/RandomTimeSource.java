/*
 * Yields random offsets in the range -600..599 from raw longs. The shared DEFAULT draws its raw
 * values from PROVIDER, which is chosen once at class load.
 */
package app.core;

import java.io.Serializable;

public abstract class RandomTimeSource {
    public abstract long nextRaw();

    public long nextOffset() {
        long raw;
        long rem;
        do {
            // The unsigned shift makes raw non-negative. Draws near the top of the range, where
            // raw-rem+1199 overflows, are retried so every remainder stays equally likely.
            raw = nextRaw() >>> 1;
            rem = raw % 1200;
        } while (raw - rem + 1199 < 0);
        return rem + (-600);
    }

    public static final DefaultSource DEFAULT = new DefaultSource();

    public static final LongGenerator PROVIDER;

    static {
        final Integer sdkInt = PlatformVersion.INSTANCE.sdkVersion;
        // An unknown (null) SDK version selects PlatformRandomProvider.
        PROVIDER = (sdkInt != null && sdkInt.intValue() < 34) ? new RandomProvider() : new PlatformRandomProvider();
    }

    public static final class DefaultSource extends RandomTimeSource implements Serializable {

        @Override
        public final long nextRaw() {
            return PROVIDER.nextLong();
        }

        @Override
        public final long nextOffset() {
            throw null;
        }
    }
}
