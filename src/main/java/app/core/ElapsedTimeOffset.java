/*
 * Measures time against an elapsed-realtime value in two directions: UpOffset counts up from a
 * start and DownOffset counts down to an end. getElapsedMillis uses the stored value.
 * getFractionalMillis and getWholeSeconds work only on their argument and ignore the stored value.
 */
package app.core;

public interface ElapsedTimeOffset {

    static final class DownOffset implements ElapsedTimeOffset {
        public final long endElapsedRealtime;

        public DownOffset(long endElapsedRealtime) {
            this.endElapsedRealtime = endElapsedRealtime;
        }

        @Override
        public long getElapsedMillis(long currentElapsedRealtime) {
            // Gives the remaining time, which turns negative once the current value passes the
            // end. An end of 10000 at 7500 gives 2500.
            return this.endElapsedRealtime - currentElapsedRealtime;
        }

        @Override
        public long getFractionalMillis(long currentElapsedRealtime) {
            // For 2500 this is 500. Java's % keeps the sign of the argument, so a negative
            // argument gives a result of zero or below.
            return currentElapsedRealtime % 1000;
        }

        @Override
        public long getWholeSeconds(long currentElapsedRealtime) {
            // Rounds up, so 2500 gives 3 and 2000 gives 2.
            return (long) Math.ceil((double) currentElapsedRealtime / 1000.0d);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DownOffset)) {
                return false;
            }
            DownOffset downOffset = (DownOffset) other;
            return this.endElapsedRealtime == downOffset.endElapsedRealtime;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.endElapsedRealtime);
        }

        @Override
        public String toString() {
            return "Down(endElapsedRealtime=" + this.endElapsedRealtime + ")";
        }
    }

    static final class UpOffset implements ElapsedTimeOffset {
        public final long startElapsedRealtime;

        public UpOffset(long startElapsedRealtime) {
            this.startElapsedRealtime = startElapsedRealtime;
        }

        @Override
        public long getElapsedMillis(long currentElapsedRealtime) {
            // Gives the time since the start, so a start of 1000 at 3700 gives 2700.
            return currentElapsedRealtime - this.startElapsedRealtime;
        }

        @Override
        public long getFractionalMillis(long currentElapsedRealtime) {
            long j = 1000;
            // Gives the millis left until the next whole second. 2700 gives 300, and an exact
            // multiple such as 2000 gives 1000 rather than 0.
            return j - (currentElapsedRealtime % j);
        }

        @Override
        public long getWholeSeconds(long currentElapsedRealtime) {
            // Integer division truncates toward zero, so 2700 gives 2.
            return currentElapsedRealtime / 1000;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpOffset)) {
                return false;
            }
            UpOffset upOffset = (UpOffset) other;
            return this.startElapsedRealtime == upOffset.startElapsedRealtime;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.startElapsedRealtime);
        }

        @Override
        public String toString() {
            return "Up(startElapsedRealtime=" + this.startElapsedRealtime + ")";
        }
    }

    long getElapsedMillis(long j);

    long getFractionalMillis(long j);

    long getWholeSeconds(long j);
}
