/*
 * Models form elements as value objects that share one abstract accessor for a field id. Each
 * subclass apart from EmptyElement null-checks its required strings and builds equals, hashCode
 * and toString from all of its fields, so two elements built from equal data are equal.
 * EmptyElement is one shared instance with a null field id and compares by identity.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class FormElement {
    /**
     * Returns the identifier of the form field; of the subclasses shown, only EmptyElement returns
     * null.
     */
    public abstract String getFieldId();

    public static final class StepperElement extends FormElement {
        public final String fieldId;
        public final String headline;
        public final String subtitle;

        /**
         * fieldId and headline must be non-null or checkNotNullParameter throws; subtitle may be
         * null.
         */
        public StepperElement(String fieldId, String headline,String subtitle) {
            Intrinsics.checkNotNullParameter(fieldId, "fieldId");
            Intrinsics.checkNotNullParameter(headline, "headline");
            this.fieldId = fieldId;
            this.headline = headline;
            this.subtitle = subtitle;
        }

        @Override
        public final String getFieldId() {
            return fieldId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StepperElement)) {
                return false;
            }
            StepperElement stepperElement = (StepperElement) obj;
            if (!Intrinsics.areEqual(this.fieldId, stepperElement.fieldId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.headline, stepperElement.headline)) {
                return false;
            }
            return Intrinsics.areEqual(this.subtitle, stepperElement.subtitle);
        }

        public int hashCode() {
            // Seeds combineHash with fieldId's hash times 31 and the headline. It then adds
            // subtitle's hash, or 0 when subtitle is null, with no further multiply.
            int hash = FloatUtils2.combineHash(this.headline, this.fieldId.hashCode() * 31, 31);
            return hash + (this.subtitle == null ? 0 : this.subtitle.hashCode());
        }

        public String toString() {
            return new StringBuilder("StepperElement(fieldId=").append(this.fieldId).append(", headline=").append(this.headline)
                    .append(", subtitle=").append(this.subtitle).append(")").toString();
        }
    }


    public static final class PassengerSelectionElement extends FormElement {
        public final String fieldId;

        public PassengerSelectionElement(String fieldId) {
            Intrinsics.checkNotNullParameter(fieldId, "fieldId");
            this.fieldId = fieldId;
        }

        @Override
        public final String getFieldId() {
            return fieldId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality rests on fieldId alone, the only state this element holds.
            return (obj instanceof PassengerSelectionElement) && Intrinsics.areEqual(this.fieldId, ((PassengerSelectionElement) obj).fieldId);
        }

        public int hashCode() {
            return this.fieldId.hashCode();
        }

        public String toString() {
            return new StringBuilder("PassengerSelectionElement(fieldId=").append(this.fieldId).append(")").toString();
        }
    }

    public static final class ChoiceElement extends FormElement {
        public final String fieldId;
        public final List<Choice4> choices;

        /**
         * Unlike the other elements, this constructor takes choices before fieldId. choices is
         * stored as given without a null check, but hashCode calls its hashCode, so it needs a
         * non-null list.
         */
        public ChoiceElement(ArrayList choices, String fieldId) {
            Intrinsics.checkNotNullParameter(fieldId, "fieldId");
            this.fieldId = fieldId;
            this.choices = choices;
        }

        @Override
        public final String getFieldId() {
            return fieldId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChoiceElement)) {
                return false;
            }
            ChoiceElement choiceElement = (ChoiceElement) obj;
            if (!Intrinsics.areEqual(this.fieldId, choiceElement.fieldId)) {
                return false;
            }
            // List equality compares the choices element by element, in order.
            return Intrinsics.areEqual(this.choices, choiceElement.choices);
        }

        public int hashCode() {
            // Hashes as fieldId's hash times 31 plus the hash of choices, which covers the same
            // fields that equals compares.
            return this.choices.hashCode() + (this.fieldId.hashCode() * 31);
        }

        public String toString() {
            return "ChoiceElement(fieldId=" + this.fieldId + ", choices=" + this.choices + ")";
        }
    }

    public static final class ToggleElement extends FormElement {
        public final String fieldId;
        public final String headline;
        public final String subtitle;
        /**
         * Optional icon type; it may be null.
         */
        public final PassengerType iconIdentifier;

        public ToggleElement(String fieldId, String headline, String subtitle, PassengerType iconIdentifier) {
            Intrinsics.checkNotNullParameter(fieldId, "fieldId");
            Intrinsics.checkNotNullParameter(headline, "headline");
            this.fieldId = fieldId;
            this.headline = headline;
            this.subtitle = subtitle;
            this.iconIdentifier = iconIdentifier;
        }

        @Override
        public final String getFieldId() {
            return fieldId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToggleElement)) {
                return false;
            }
            ToggleElement toggleElement = (ToggleElement) obj;
            if (!Intrinsics.areEqual(this.fieldId, toggleElement.fieldId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.headline, toggleElement.headline)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subtitle, toggleElement.subtitle)) {
                return false;
            }
            // Icons are compared by reference with ==, not with equals.
            return this.iconIdentifier == toggleElement.iconIdentifier;
        }

        public int hashCode() {
            int hash = FloatUtils2.combineHash(this.headline, this.fieldId.hashCode() * 31, 31);
            // Starts from the same seed over fieldId and headline as the stepper, adds subtitle's
            // hash (0 if null), multiplies the sum by 31, then adds the icon's hash or 0.
            int iHashCode = (hash + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31;
            PassengerType iconType = this.iconIdentifier;
            return iHashCode + (iconType != null ? iconType.hashCode() : 0);
        }

        public String toString() {
            return "ToggleElement(fieldId=" + this.fieldId + ", headline=" + this.headline + ", subtitle=" + this.subtitle + ", iconIdentifier=" + this.iconIdentifier + ")";
        }
    }

    public static final class EmptyElement extends FormElement {
        /**
         * Comparisons should use this instance, since equality is by reference and the constructor
         * still allows separate instances.
         */
        public static final EmptyElement instance = new EmptyElement();

        @Override
        public final String getFieldId() {
            return null;
        }
    }
}
