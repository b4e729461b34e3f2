/*
 * Immutable value types for a loading indicator: a list of header rows, a box of four optional
 * items, or one of three styles (a timer in seconds, a walking dot tied to a reference time, or
 * none). Every subclass compares by field values, so instances built from equal parts are equal
 * and hash alike. The toString output uses short tags instead of class names, with RowsLayout
 * printed as Two and BoxLayout as One.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class LoadingIndicator {

    public static final class RowsLayout extends LoadingIndicator {
        /**
         * Must not be null, because hashCode calls rows.hashCode() directly, while equals
         * tolerates null through Intrinsics.areEqual.
         */
        public final List<HeaderRow> rows;
        /**
         * Optional; a null background adds 0 to the hash.
         */
        public final PlaceholderMarker background;

        public RowsLayout(List<HeaderRow> list, PlaceholderMarker placeholderMarker) {
            this.rows = list;
            this.background = placeholderMarker;
        }

        public final boolean equals(Object other) {
            if (this == other) return true;
            if (other instanceof RowsLayout) {
                RowsLayout other2 = (RowsLayout) other;
                return Intrinsics.areEqual(this.rows, other2.rows) && Intrinsics.areEqual(this.background, other2.background);
            }
            return false;
        }

        public final int hashCode() {
            // Hash is rows.hashCode() * 31 plus the background hash, or plus 0 when background is
            // null.
            int h = this.rows.hashCode() * 31;
            PlaceholderMarker placeholderMarker = this.background;
            return h + (placeholderMarker == null ? 0 : placeholderMarker.hashCode());
        }

        public final String toString() {
            return "Two(rows=" + this.rows + ", background=" + this.background + ")";
        }
    }

    /**
     * Each side and the background may be null, and equals and hashCode treat null as a value of
     * its own.
     */
    public static final class BoxLayout extends LoadingIndicator {
        public final UiItem left;
        public final UiItem top;
        public final UiItem right;
        public final UiItem bottom;
        public final PlaceholderMarker background;

        public BoxLayout(UiItem left, UiItem top, UiItem right, UiItem bottom, PlaceholderMarker placeholderMarker) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.background = placeholderMarker;
        }

        public final boolean equals(Object other) {
            if (this == other) return true;
            if (other instanceof BoxLayout) {
                BoxLayout other2 = (BoxLayout) other;
                return Intrinsics.areEqual(this.left, other2.left) && Intrinsics.areEqual(this.top, other2.top) && Intrinsics.areEqual(this.right, other2.right) && Intrinsics.areEqual(this.bottom, other2.bottom) && Intrinsics.areEqual(this.background, other2.background);
            }
            return false;
        }

        public final int hashCode() {
            UiItem left = this.left;
            int i = 0;
            // Folds the five fields in order as
            // ((((left*31+top)*31+right)*31+bottom)*31+background), with null counting as 0, so an
            // instance with every field null hashes to 0.
            int h = (left == null ? 0 : left.hashCode()) * 31;
            UiItem top = this.top;
            int h2 = (h + (top == null ? 0 : top.hashCode())) * 31;
            UiItem right = this.right;
            int h3 = (h2 + (right == null ? 0 : right.hashCode())) * 31;
            UiItem bottom = this.bottom;
            int h4 = (h3 + (bottom == null ? 0 : bottom.hashCode())) * 31;
            PlaceholderMarker placeholderMarker = this.background;
            if (placeholderMarker != null) {
                i = placeholderMarker.hashCode();
            }
            return h4 + i;
        }

        public final String toString() {
            return "One(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ", background=" + this.background + ")";
        }
    }

    /**
     * Abstract middle type for the three style variants below; it adds no state of its own.
     */
    public static abstract class IndicatorStyle extends LoadingIndicator {

        public static final class TimerSecondsStyle extends IndicatorStyle {
            /**
             * Stored exactly as given, with no range check, so zero or negative values are kept.
             */
            public final int seconds;

            public TimerSecondsStyle(int i) {
                this.seconds = i;
            }

            public final boolean equals(Object other) {
                if (this == other) return true;
                if (other instanceof TimerSecondsStyle) {
                    TimerSecondsStyle other2 = (TimerSecondsStyle) other;
                    return this.seconds == other2.seconds;
                }
                return false;
            }

            public final int hashCode() {
                return Integer.hashCode(this.seconds);
            }

            public final String toString() {
                return "TimerSeconds(seconds=" + this.seconds + ")";
            }
        }

        public static final class WalkingDotStyle extends IndicatorStyle {
            /**
             * Held as a raw long; equality and hash use it directly, so two dots with the same
             * value are interchangeable.
             */
            public final long referenceTime;

            public WalkingDotStyle(long j) {
                this.referenceTime = j;
            }

            public final boolean equals(Object other) {
                if (this == other) return true;
                if (other instanceof WalkingDotStyle) {
                    WalkingDotStyle other2 = (WalkingDotStyle) other;
                    return this.referenceTime == other2.referenceTime;
                }
                return false;
            }

            public final int hashCode() {
                return Long.hashCode(this.referenceTime);
            }

            public final String toString() {
                StringBuilder sb = new StringBuilder("WalkingDot(referenceTime=");
                sb.append(this.referenceTime);
                sb.append(")");
                return sb.toString();
            }
        }

        public static final class NoneStyle extends IndicatorStyle {
            /**
             * Shared instance; no constructor is declared, so other instances can exist, but
             * equals treats every NoneStyle as equal by type alone.
             */
            public static final NoneStyle INSTANCE = new NoneStyle();

            public final boolean equals(Object other) {
                if (this == other) return true;
                return other instanceof NoneStyle;
            }

            public final int hashCode() {
                // Fixed hash, consistent with equals because all NoneStyle values are equal.
                return -83737678;
            }

            public final String toString() {
                return "None";
            }
        }
    }
}
