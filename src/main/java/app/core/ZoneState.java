/*
 * Models being inside or outside a zone with two subclasses: a shared Inside instance, and Outside
 * values that carry beOutTime and a notify flag. Both subclasses compare by value, so any two
 * Outside objects with the same fields are equal, and every Inside equals every other Inside.
 */
package app.core;

public abstract class ZoneState {

    public static final class Inside extends ZoneState {
        /**
         * Code can share this instance, but equals accepts any Inside, so a separately constructed
         * Inside still compares equal and has the same constant hash.
         */
        public static final Inside INSTANCE = new Inside();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Inside)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1109573445;
        }

        @Override
        public String toString() {
            return "Inside";
        }
    }

    public static final class Outside extends ZoneState {
        public final long beOutTime;
        public final boolean notify;

        public Outside(long j, boolean z) {
            this.beOutTime = j;
            this.notify = z;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Outside)) {
                return false;
            }
            Outside outside = (Outside) obj;
            if (this.beOutTime != outside.beOutTime) {
                return false;
            }
            return this.notify == outside.notify;
        }

        @Override
        public int hashCode() {
            // Example: beOutTime 5 and notify true give 5 * 31 + 1 = 156.
            int i = Long.hashCode(this.beOutTime) * 31;
            return i + (this.notify ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Outside(beOutTime=" + this.beOutTime + ", notify=" + this.notify + ")";
        }
    }
}
