/*
 * Defines the row kinds of a billing list as value classes under one abstract base: date headers,
 * section dividers, open and completed billing entries, and two field-free singletons. Each data
 * row checks its required fields at construction and compares, hashes and prints by all its
 * fields, so two rows with the same values are equal and interchangeable in lists or sets. The two
 * singletons treat every instance of their own class as equal and return a fixed hash, which keeps
 * them consistent even if a second instance is made.
 */
package app.core;

import java.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state; subclasses carry all data and each defines its own equality, so a row never
 * equals a row of another subclass.
 */
public abstract class BillingListItem {

    /**
     * Row with a start date, a required optimizedPrice and an unoptimizedPrice that may be null,
     * since only the first two are null-checked.
     */
    public static final class CompletedBillingItem extends BillingListItem {
        public final LocalDate startDate;
        public final Price optimizedPrice;
        public final Price unoptimizedPrice;

        public CompletedBillingItem(LocalDate startDate, Price optimizedPrice, Price unoptimizedPrice) {
            super();
            Intrinsics.checkNotNullParameter(startDate, "startDate");
            Intrinsics.checkNotNullParameter(optimizedPrice, "optimizedPrice");
            this.startDate = startDate;
            this.optimizedPrice = optimizedPrice;
            this.unoptimizedPrice = unoptimizedPrice;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CompletedBillingItem)) {
                return false;
            }
            CompletedBillingItem completedBillingItem = (CompletedBillingItem) obj;
            // Intrinsics.areEqual handles the nullable unoptimizedPrice: two nulls match, while
            // null against a price does not.
            if (Intrinsics.areEqual(this.startDate, completedBillingItem.startDate) && Intrinsics.areEqual(this.optimizedPrice, completedBillingItem.optimizedPrice) && Intrinsics.areEqual(this.unoptimizedPrice, completedBillingItem.unoptimizedPrice)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            // Combines fields as 31*(31*h(startDate)+h(optimizedPrice))+h(unoptimizedPrice); for
            // example, hashes 1, 2 and null give (31+2)*31+0 = 1023.
            int hashCode = (this.optimizedPrice.hashCode() + (this.startDate.hashCode() * 31)) * 31;
            Price price = this.unoptimizedPrice;
            return hashCode + (price == null ? 0 : price.hashCode());
        }

        public final String toString() {
            return "CompletedBillingItem(startDate=" + this.startDate + ", optimizedPrice=" + this.optimizedPrice + ", unoptimizedPrice=" + this.unoptimizedPrice + ")";
        }
    }

    /**
     * Row for a date range; both ends are required, and no order between startDate and endDate is
     * checked.
     */
    public static final class DateHeader extends BillingListItem {
        public final LocalDate endDate;
        public final LocalDate startDate;

        public DateHeader(LocalDate startDate, LocalDate endDate) {
            super();
            Intrinsics.checkNotNullParameter(startDate, "startDate");
            Intrinsics.checkNotNullParameter(endDate, "endDate");
            this.startDate = startDate;
            this.endDate = endDate;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DateHeader)) {
                return false;
            }
            DateHeader dateHeader = (DateHeader) obj;
            if (Intrinsics.areEqual(this.startDate, dateHeader.startDate) && Intrinsics.areEqual(this.endDate, dateHeader.endDate)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            // Uses the same 31-based scheme over two fields: start hash 2 and end hash 5 give 5+62
            // = 67.
            return this.endDate.hashCode() + (this.startDate.hashCode() * 31);
        }

        public final String toString() {
            return "DateHeader(startDate=" + this.startDate + ", endDate=" + this.endDate + ")";
        }
    }

    /**
     * Field-free row kind; INSTANCE is the shared value, and equals accepts any EmptyItem, so
     * equality never depends on which instance is used.
     */
    public static final class EmptyItem extends BillingListItem {
        public static final EmptyItem INSTANCE = new EmptyItem();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EmptyItem)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return 812853023;
        }

        public final String toString() {
            return "EmptyItem";
        }
    }

    /**
     * Field-free row kind handled like EmptyItem: any LoadMoreItem equals any other, and all share
     * one fixed hash.
     */
    public static final class LoadMoreItem extends BillingListItem {
        public static final LoadMoreItem INSTANCE = new LoadMoreItem();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadMoreItem)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return -276385393;
        }

        public final String toString() {
            return "LoadMoreItem";
        }
    }

    /**
     * Row with a start date, a current price and an optimizationEnd date, all three required and
     * checked in the constructor.
     */
    public static final class OpenBillingItem extends BillingListItem {
        public final Price currentPrice;
        public final LocalDate optimizationEnd;
        public final LocalDate startDate;

        public OpenBillingItem(LocalDate startDate, Price currentPrice, LocalDate optimizationEnd) {
            super();
            Intrinsics.checkNotNullParameter(startDate, "startDate");
            Intrinsics.checkNotNullParameter(currentPrice, "currentPrice");
            Intrinsics.checkNotNullParameter(optimizationEnd, "optimizationEnd");
            this.startDate = startDate;
            this.currentPrice = currentPrice;
            this.optimizationEnd = optimizationEnd;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenBillingItem)) {
                return false;
            }
            OpenBillingItem openBillingItem = (OpenBillingItem) obj;
            if (Intrinsics.areEqual(this.startDate, openBillingItem.startDate) && Intrinsics.areEqual(this.currentPrice, openBillingItem.currentPrice) && Intrinsics.areEqual(this.optimizationEnd, openBillingItem.optimizationEnd)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            // Folds startDate, currentPrice and optimizationEnd in that order with multiplier 31;
            // no field can be null, so none is guarded.
            return this.optimizationEnd.hashCode() + ((this.currentPrice.hashCode() + (this.startDate.hashCode() * 31)) * 31);
        }

        public final String toString() {
            return "OpenBillingItem(startDate=" + this.startDate + ", currentPrice=" + this.currentPrice + ", optimizationEnd=" + this.optimizationEnd + ")";
        }
    }

    /**
     * Row keyed by a single int; equality, hash and text output all use that number alone.
     */
    public static final class SectionDivider extends BillingListItem {
        public final int text;

        public SectionDivider(int text) {
            super();
            this.text = text;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SectionDivider)) {
                return false;
            }
            if (this.text == ((SectionDivider) obj).text) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            // Integer.hashCode returns the value itself, so text 7 hashes to 7.
            return Integer.hashCode(this.text);
        }

        public final String toString() {
            return new StringBuilder("SectionDivider(text=").append(this.text).append(")").toString();
        }
    }
}
