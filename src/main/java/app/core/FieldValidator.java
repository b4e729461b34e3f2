/*
 * Defines form validation: validate checks a whole FormState and validateField a single FormField,
 * both returning a FormValidationResult. Rules groups FieldRule objects, each of which writes its
 * findings into an ErrorCollector and exposes the fields it covers. Rules.Builder collects such
 * rules one at a time.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public interface FieldValidator {
    FormValidationResult validate(FormState formState);

    FormValidationResult validateField(FormState formState, FormField formField);

    final class Rules {
        public static final Companion Companion = new Companion();
        public final List<FieldRule> rules;

        public Rules(List<? extends FieldRule> list) {
            this.rules = (List<FieldRule>) list;
        }

        public static final class Companion {
        }

        public static final class Builder {
            public ArrayList rules;

            /**
             * Adds a FieldError for the field, whose message is the empty-field string resource
             * with no format arguments.
             */
            public static void addEmptyError(Builder builder, FormField field) {
                TextResource.Companion companion = TextResource.Companion;
                Object[] args = new Object[0];
                companion.getClass();
                TextResource message = new TextResource(R.string.eos_cibo__field_error_empty, args);
                Intrinsics.checkNotNullParameter(field, "field");
                builder.add(new FieldError(field, message));
            }

            /**
             * The list is created on the first add, so rules stays null on a builder that never
             * received a rule.
             */
            public final void add(FieldRule issue) {
                if (rules == null) {
                    rules = new ArrayList<>();
                }
                ArrayList arrayList = rules;
                Intrinsics.checkNotNull(arrayList);
                arrayList.add(issue);
            }
        }
    }

    /**
     * Has no members, so it only tags implementing types.
     */
    interface Rule {
    }

    interface Validation {
        boolean applyTo(FieldStateMap fieldStateMap);
    }

    interface ValidationCallback {
        void onResult(FormManager formManager);
    }

    interface FieldRule {
        void apply(FormState formState, ErrorCollector errorCollector);

        Iterable<FormField> getFields();
    }

    interface Condition {
        boolean test(FormState formState);
    }
}
