/*
 * Closed set of journey segment kinds: two stateless singletons for a changeover and a footpath,
 * and a trip carrying a line description and coloring info. Each kind defines value equality, so
 * instances compare by kind and content.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class JourneyItem {

    public static final class ChangeOver extends JourneyItem {
        public static final ChangeOver INSTANCE = new ChangeOver();

        /**
         * Equality is by type alone, so any ChangeOver instance equals INSTANCE, and the fixed
         * hash keeps equal instances hashing alike.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ChangeOver)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -25120501;
        }

        @Override
        public final String toString() {
            return "Changeover";
        }
    }

    public static final class FootPath extends JourneyItem {
        public static final FootPath INSTANCE = new FootPath();

        /**
         * Same pattern as ChangeOver, with its own fixed hash and name.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FootPath)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -157864966;
        }

        @Override
        public final String toString() {
            return "FootPath";
        }
    }

    public static final class TripInfo extends JourneyItem {

        /**
         * The displayable description of the trip.
         */
        public final String lineDescription;
        public final TripColoringInfo coloringInfo;

        public TripInfo(String lineDescription, TripColoringInfo coloringInfo) {
            // Both arguments are null-checked up front, so equals and hashCode can call methods on
            // them without further checks.
            Intrinsics.checkNotNullParameter(lineDescription, "lineDescription");
            Intrinsics.checkNotNullParameter(coloringInfo, "coloringInfo");
            this.lineDescription = lineDescription;
            this.coloringInfo = coloringInfo;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TripInfo)) {
                return false;
            }
            TripInfo other = (TripInfo) o;
            // Intrinsics.areEqual compares with equals, so two distinct trips with the same text
            // and equal coloring info are equal.
            if (!Intrinsics.areEqual(lineDescription, other.lineDescription)) {
                return false;
            }
            if (!Intrinsics.areEqual(coloringInfo, other.coloringInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Description hash times 31 plus the coloring hash, covering the same two fields
            // equals compares.
            int hash = lineDescription.hashCode() * 31;
            return coloringInfo.hashCode() + hash;
        }

        @Override
        public final String toString() {
            return "TripInfo(lineDescription=" + lineDescription + ", coloringInfo=" + coloringInfo + ")";
        }
    }
}
