/*
 * Closed set of settings entry kinds, each a data-free final subclass with one shared INSTANCE.
 * Every kind is equal to any object of its own class, returns a fixed hash constant of its own and
 * prints its simple name. As a result, instances behave as plain values in maps and sets. Callers
 * tell kinds apart by type or by comparing with INSTANCE.
 */
package app.core;

public abstract class SettingsItemType
{

    public static final class AppInfoItem extends SettingsItemType {
        /**
         * Built once in the static initializer when the class is first used; the implicit
         * constructor stays public, so further instances can exist.
         */
        public static final AppInfoItem INSTANCE;

        static {
            INSTANCE = new AppInfoItem();
        }

        /**
         * The type check, rather than identity alone, makes a separately constructed AppInfoItem
         * still equal INSTANCE.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof AppInfoItem;
        }

        /**
         * Constant for all instances, which keeps hashCode consistent with the type-based equals.
         */
        public int hashCode() {
            return -229334478;
        }

        /**
         * Returns the bare class name without an outer-class prefix.
         */
        public String toString() {
            return "AppInfoItem";
        }
    }

    public static final class BillingsItem extends SettingsItemType {
        /**
         * BillingsItem and each kind below repeat the AppInfoItem pattern: one eagerly built
         * INSTANCE, type-based equals, a constant hash and the name as toString.
         */
        public static final BillingsItem INSTANCE;

        static {
            INSTANCE = new BillingsItem();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // A null argument fails the instanceof test, so equals(null) is false.
            return other instanceof BillingsItem;
        }

        public int hashCode() {
            // Each kind uses its own constant, distinct from the other nine, so different kinds do
            // not share a hash.
            return 1447529083;
        }

        public String toString() {
            return "BillingsItem";
        }
    }

    public static final class ConnectionKeyItem extends SettingsItemType {
        public static final ConnectionKeyItem INSTANCE;

        static {
            INSTANCE = new ConnectionKeyItem();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Objects of other kinds never match here, even though every kind shares the
            // SettingsItemType parent.
            return other instanceof ConnectionKeyItem;
        }

        public int hashCode() {
            return 16737636;
        }

        public String toString() {
            return "ConnectionKeyItem";
        }
    }

    public static final class CreditItem extends SettingsItemType {
        public static final CreditItem INSTANCE;

        static {
            INSTANCE = new CreditItem();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Subclasses cannot widen this match, since CreditItem is final.
            return other instanceof CreditItem;
        }

        public int hashCode() {
            return 1614875548;
        }

        public String toString() {
            return "CreditItem";
        }
    }

    public static final class ImprintItem extends SettingsItemType {
        public static final ImprintItem INSTANCE;

        static {
            INSTANCE = new ImprintItem();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Same check as the other kinds: true for INSTANCE and for any other ImprintItem.
            return other instanceof ImprintItem;
        }

        public int hashCode() {
            return 1696343756;
        }

        public String toString() {
            return "ImprintItem";
        }
    }

    public static final class JourneyItem extends SettingsItemType {
        public static final JourneyItem INSTANCE;

        static {
            INSTANCE = new JourneyItem();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof JourneyItem;
        }

        public int hashCode() {
            return -1051465981;
        }

        public String toString() {
            return "JourneyItem";
        }
    }

    public static final class LegalItem extends SettingsItemType {
        public static final LegalItem INSTANCE;

        static {
            INSTANCE = new LegalItem();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof LegalItem;
        }

        public int hashCode() {
            return -1851311748;
        }

        public String toString() {
            // The kind holds no data, so toString carries only its name.
            return "LegalItem";
        }
    }

    public static final class PaymentItem extends SettingsItemType {
        public static final PaymentItem INSTANCE;

        static {
            INSTANCE = new PaymentItem();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof PaymentItem;
        }

        public int hashCode() {
            return 1599395401;
        }

        public String toString() {
            return "PaymentItem";
        }
    }

    public static final class ServicesItem extends SettingsItemType {
        public static final ServicesItem INSTANCE;

        static {
            INSTANCE = new ServicesItem();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof ServicesItem;
        }

        public int hashCode() {
            return -1063814527;
        }

        public String toString() {
            return "ServicesItem";
        }
    }

    public static final class SettingsItem extends SettingsItemType {
        public static final SettingsItem INSTANCE;

        static {
            // Static initialization runs once per class under the JVM's class-init lock, so every
            // thread sees the same SettingsItem.INSTANCE.
            INSTANCE = new SettingsItem();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof SettingsItem;
        }

        public int hashCode() {
            return -907035706;
        }

        public String toString() {
            return "SettingsItem";
        }
    }
}
