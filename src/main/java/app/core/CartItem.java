/*
 * Models the rows of a cart list as two immutable value types under one abstract base: a
 * DividerItem carrying a date and a TicketItem carrying a name and a Price. Both compare by their
 * fields, so two separately built items with equal contents are equal and share a hash code.
 */
package app.core;

import java.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;

public abstract class CartItem {

    /**
     * Divider row; its equality and hash depend only on date.
     */
    public static final class DividerItem extends CartItem {

        public final LocalDate date;

        public DividerItem(LocalDate date) {
            super();
            this.date = date;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DividerItem)) {
                return false;
            }
            DividerItem other = (DividerItem) obj;
            // areEqual accepts nulls on either side, so comparing dates here does not throw.
            if (!Intrinsics.areEqual(date, other.date)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return date.hashCode();
        }

        @Override
        public final String toString() {
            return "Divider(date=" + date + ")";
        }
    }

    /**
     * Ticket row; the constructor rejects a null name or price before storing them.
     */
    public static final class TicketItem extends CartItem {

        public final String name;
        public final Price price;

        public TicketItem(String name, Price price2) {
            super();
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(price2, "price");
            this.name = name;
            this.price = price2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TicketItem)) {
                return false;
            }
            TicketItem other = (TicketItem) obj;
            if (!Intrinsics.areEqual(name, other.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(price, other.price)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines as 31 times the name hash plus the price hash, matching equals, which
            // compares exactly these two fields.
            return price.hashCode() + (name.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "Ticket(name=" + name + ", price=" + price + ")";
        }
    }
}
