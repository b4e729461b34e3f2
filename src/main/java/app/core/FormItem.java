/*
 * Models the rows of a form as an immutable, closed hierarchy. Section headers carry only a
 * headline, while every other row is an identified item that exposes a string identifier. The
 * identified kinds are the account holder, fellow passengers, a row to add a passenger, choice
 * lists, numeric steppers and on/off toggles. Each concrete row has value equality and a hash over
 * all of its fields, so rows built from the same data compare equal and behave alike in hash-based
 * collections.
 */
package app.core;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract sealed class FormItem permits FormItem.IdentifiedItem, FormItem.SectionHeader {
   /**
    * Rows that can be addressed one by one. The permitted subclasses are the only kinds, so a
    * switch over them can be exhaustive.
    */
   public abstract static sealed class IdentifiedItem extends FormItem permits IdentifiedItem.AccountHolderItem, IdentifiedItem.ChoiceItem,
         IdentifiedItem.FellowPassengerAddItem, IdentifiedItem.FellowPassengerItem, IdentifiedItem.StepperItem, IdentifiedItem.ToggleItem {
      /**
       * Key of the row. The account holder's key is fixed, while every other kind takes its key
       * from the caller.
       */
      public abstract String getIdentifier();

      /**
       * Row for the account holder. Its identifier is always "ACCOUNT_HOLDER" and its age is
       * always null, because the constructor takes no age.
       */
      public static final class AccountHolderItem extends IdentifiedItem {
         public final String identifier;
         public final String initials;
         public final String name;
         public final LocalDate dateOfBirth;
         /**
          * Never set to anything but null here, yet equals, hashCode and toString still include
          * it.
          */
         public final Integer age;

         /**
          * Initials and name must be non-null; the date of birth may be null.
          */
         public AccountHolderItem(String initials, String name, LocalDate dateOfBirth) {
            Intrinsics.checkNotNullParameter(initials, "initials");
            Intrinsics.checkNotNullParameter(name, "name");
            this.identifier = "ACCOUNT_HOLDER";
            this.initials = initials;
            this.name = name;
            this.dateOfBirth = dateOfBirth;
            this.age = null;
         }

         @Override
         public final String getIdentifier() {
            return this.identifier;
         }

         @Override
         public final String toString() {
            return "AccountHolderItem(identifier=" + this.identifier + ", initials=" + this.initials + ", name=" + this.name + ", dateOfBirth=" + this.dateOfBirth + ", age=" + this.age + ")";
         }

         @Override
         public final int hashCode() {
            // Folds the fields in declaration order with the multiplier 31, so reordering the
            // steps would change every hash value.
            int hash = this.identifier.hashCode() * 31;
            int withInitials = FloatUtils2.combineHash(this.initials, hash, 31);
            int withName = FloatUtils2.combineHash(this.name, withInitials, 31);
            // A null date adds 0 before the multiply. For example, with withName = 10 and no date,
            // withDate is (10 + 0) * 31 = 310, and a null age leaves the result at 310.
            int withDate = (withName + (this.dateOfBirth == null ? 0 : this.dateOfBirth.hashCode())) * 31;
            return withDate + (this.age != null ? this.age.hashCode() : 0);
         }

         @Override
         public final boolean equals(Object other) {
            // Checks fields in the same order as hashCode, with null-aware comparisons, so items
            // equal here always produce the same hash.
            if (this == other) {
               return true;
            } else if (!(other instanceof AccountHolderItem)) {
               return false;
            } else {
               AccountHolderItem item = (AccountHolderItem)other;
               if (!Intrinsics.areEqual(this.identifier, item.identifier)) {
                  return false;
               } else if (!Intrinsics.areEqual(this.initials, item.initials)) {
                  return false;
               } else if (!Intrinsics.areEqual(this.name, item.name)) {
                  return false;
               } else if (!Intrinsics.areEqual(this.dateOfBirth, item.dateOfBirth)) {
                  return false;
               } else {
                  return Intrinsics.areEqual(this.age, item.age);
               }
            }
         }
      }

      /**
       * Row offering a list of ChoiceOption values. The list is stored as passed without a copy,
       * so later changes to that ArrayList show up in this row's equality and hash.
       */
      public static final class ChoiceItem extends IdentifiedItem {
         public final String identifier;
         public final List<ChoiceOption> choices;

         /**
          * Takes the list first and the identifier second, the reverse of the field order.
          */
         public ChoiceItem(ArrayList choices, String identifier) {
            Intrinsics.checkNotNullParameter(identifier, "identifier");
            this.identifier = identifier;
            this.choices = choices;
         }

         @Override
         public final String getIdentifier() {
            return this.identifier;
         }

         @Override
         public final String toString() {
            return "ChoiceItem(identifier=" + this.identifier + ", choices=" + this.choices + ")";
         }

         @Override
         public final int hashCode() {
            // A list hash depends on element order, so the same options in another order give a
            // different hash and equals returns false.
            return this.identifier.hashCode() * 31 + this.choices.hashCode();
         }

         @Override
         public final boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof ChoiceItem)) {
               return false;
            } else {
               ChoiceItem item = (ChoiceItem)other;
               if (!Intrinsics.areEqual(this.identifier, item.identifier)) {
                  return false;
               } else {
                  return Intrinsics.areEqual(this.choices, item.choices);
               }
            }
         }
      }

      /**
       * Row with only an identifier. Two such rows are equal exactly when their identifiers match,
       * and the hash is the identifier's hash.
       */
      public static final class FellowPassengerAddItem extends IdentifiedItem {
         public final String identifier;

         public FellowPassengerAddItem(String identifier) {
            Intrinsics.checkNotNullParameter(identifier, "identifier");
            this.identifier = identifier;
         }

         @Override
         public final String getIdentifier() {
            return this.identifier;
         }

         @Override
         public final String toString() {
            return new StringBuilder("FellowPassengerAddItem(identifier=").append(this.identifier).append(")").toString();
         }

         @Override
         public final int hashCode() {
            return this.identifier.hashCode();
         }

         @Override
         public final boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof FellowPassengerAddItem)) {
               return false;
            } else {
               FellowPassengerAddItem item = (FellowPassengerAddItem)other;
               return Intrinsics.areEqual(this.identifier, item.identifier);
            }
         }
      }

      /**
       * Row for one fellow passenger, keyed by identifier and by numeric passengerId. The
       * constructor leaves the age null.
       */
      public static final class FellowPassengerItem extends IdentifiedItem {
         public final String identifier;
         public final long passengerId;
         /**
          * Declared as a CharSequence but always holds the String passed to the constructor, so
          * equality here is String content equality.
          */
         public final CharSequence name;
         public final LocalDate dateOfBirth;
         public final Integer age;

         public FellowPassengerItem(String identifier, long passengerId, String name, LocalDate dateOfBirth) {
            Intrinsics.checkNotNullParameter(identifier, "identifier");
            Intrinsics.checkNotNullParameter(name, "name");
            this.identifier = identifier;
            this.passengerId = passengerId;
            this.name = name;
            this.dateOfBirth = dateOfBirth;
            this.age = null;
         }

         @Override
         public final String getIdentifier() {
            return this.identifier;
         }

         @Override
         public final String toString() {
            return "FellowPassengerItem(identifier=" + this.identifier + ", passengerId=" + this.passengerId + ", name=" + this.name + ", dateOfBirth=" + this.dateOfBirth + ", age=" + this.age + ")";
         }

         @Override
         public final int hashCode() {
            int hash = this.identifier.hashCode() * 31;
            // The long passengerId is folded in through a helper, while the other fields are
            // combined inline.
            int withPassenger = CommonUtils.combineHash(this.passengerId, hash, 31);
            int withName = (this.name.hashCode() + withPassenger) * 31;
            int withDate = (withName + (this.dateOfBirth == null ? 0 : this.dateOfBirth.hashCode())) * 31;
            return withDate + (this.age != null ? this.age.hashCode() : 0);
         }

         @Override
         public final boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof FellowPassengerItem)) {
               return false;
            } else {
               FellowPassengerItem item = (FellowPassengerItem)other;
               if (!Intrinsics.areEqual(this.identifier, item.identifier)) {
                  return false;
               } else if (this.passengerId != item.passengerId) {
                  return false;
               } else if (!Intrinsics.areEqual(this.name, item.name)) {
                  return false;
               } else if (!Intrinsics.areEqual(this.dateOfBirth, item.dateOfBirth)) {
                  return false;
               } else {
                  return Intrinsics.areEqual(this.age, item.age);
               }
            }
         }
      }

      /**
       * Numeric stepper row with a current value and bounds. The constructor does not check that
       * the current value lies between min and max, so, for example, current 5 with min 0 and max
       * 3 is stored unchanged.
       */
      public static final class StepperItem extends IdentifiedItem {
         public final String identifier;
         public final CharSequence headline;
         /**
          * May be null; hashCode counts a null subtitle as 0, and equals treats two null subtitles
          * as equal.
          */
         public final CharSequence subtitle;
         public final int currentValue;
         public final int minValue;
         public final int maxValue;

         public StepperItem(String identifier, String headline, String subtitle, int currentValue, int minValue, int maxValue) {
            Intrinsics.checkNotNullParameter(identifier, "identifier");
            Intrinsics.checkNotNullParameter(headline, "headline");
            this.identifier = identifier;
            this.headline = headline;
            this.subtitle = subtitle;
            this.currentValue = currentValue;
            this.minValue = minValue;
            this.maxValue = maxValue;
         }

         @Override
         public final String getIdentifier() {
            return this.identifier;
         }

         @Override
         public final String toString() {
            return "StepperItem(identifier=" + this.identifier + ", headline=" + this.headline + ", subtitle=" + this.subtitle + ", currentValue=" + this.currentValue + ", minValue=" + this.minValue + ", maxValue=" + this.maxValue + ")";
         }

         @Override
         public final int hashCode() {
            int hash = this.identifier.hashCode() * 31;
            int withHeadline = (this.headline.hashCode() + hash) * 31;
            int withSubtitle = (withHeadline + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31;
            int withCurrent = TextUtils2.combine(this.currentValue, withSubtitle, 31);
            int withMin = TextUtils2.combine(this.minValue, withCurrent, 31);
            // The max value is added last without a further multiply, which ends the 31-based
            // chain.
            return Integer.hashCode(this.maxValue) + withMin;
         }

         @Override
         public final boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof StepperItem)) {
               return false;
            } else {
               StepperItem item = (StepperItem)other;
               if (!Intrinsics.areEqual(this.identifier, item.identifier)) {
                  return false;
               } else if (!Intrinsics.areEqual(this.headline, item.headline)) {
                  return false;
               } else if (!Intrinsics.areEqual(this.subtitle, item.subtitle)) {
                  return false;
               } else if (this.currentValue != item.currentValue) {
                  return false;
               } else if (this.minValue != item.minValue) {
                  return false;
               } else {
                  return this.maxValue == item.maxValue;
               }
            }
         }
      }

      /**
       * On/off row with an icon resource id. The subtitle may be null, while the identifier and
       * headline are required.
       */
      public static final class ToggleItem extends IdentifiedItem {
         public final String identifier;
         public final CharSequence headline;
         public final CharSequence subtitle;
         public final boolean isSelected;
         public final int iconRes;

         public ToggleItem(String identifier, String headline, String subtitle, boolean isSelected, int iconRes) {
            Intrinsics.checkNotNullParameter(identifier, "identifier");
            Intrinsics.checkNotNullParameter(headline, "headline");
            this.identifier = identifier;
            this.headline = headline;
            this.subtitle = subtitle;
            this.isSelected = isSelected;
            this.iconRes = iconRes;
         }

         @Override
         public final String getIdentifier() {
            return this.identifier;
         }

         @Override
         public final String toString() {
            return new StringBuilder("ToggleItem(identifier=").append(this.identifier).append(", headline=")
                  .append((Object) this.headline).append(", subtitle=").append((Object) this.subtitle).append(", isSelected=").append(this.isSelected)
                  .append(", iconRes=").append(this.iconRes).append(")").toString();
         }

         @Override
         public final int hashCode() {
            int hash = this.identifier.hashCode() * 31;
            int withHeadline = (this.headline.hashCode() + hash) * 31;
            int withSubtitle = (withHeadline + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31;
            int selected = this.isSelected ? 1 : 0;
            // The selected flag adds its own 0 or 1, because the conditional maps 1 to 1 and 0 to
            // 0. For example, withSubtitle = 100 while selected gives (100 + 1) * 31 = 3131.
            int withSelected = (withSubtitle + (selected != 0 ? 1 : selected)) * 31;
            // The icon id is added last without a multiply, the same closing step StepperItem
            // uses.
            return Integer.hashCode(this.iconRes) + withSelected;
         }

         @Override
         public final boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof ToggleItem)) {
               return false;
            } else {
               ToggleItem item = (ToggleItem)other;
               if (!Intrinsics.areEqual(this.identifier, item.identifier)) {
                  return false;
               } else if (!Intrinsics.areEqual(this.headline, item.headline)) {
                  return false;
               } else if (!Intrinsics.areEqual(this.subtitle, item.subtitle)) {
                  return false;
               } else if (this.isSelected != item.isSelected) {
                  return false;
               } else {
                  return this.iconRes == item.iconRes;
               }
            }
         }
      }
   }

   /**
    * Heading row without an identifier. Equality and hash use only the headline, so two headers
    * with the same text are equal.
    */
   public static final class SectionHeader extends FormItem {
      public final CharSequence headline;

      public SectionHeader(String headline) {
         this.headline = headline;
      }

      @Override
      public final String toString() {
         return "SectionHeader(headline=" + this.headline + ")";
      }

      @Override
      public final int hashCode() {
         return this.headline.hashCode();
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof SectionHeader)) {
            return false;
         } else {
            SectionHeader header = (SectionHeader)other;
            return Intrinsics.areEqual(this.headline, header.headline);
         }
      }
   }
}
