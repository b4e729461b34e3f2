/*
 * Validates a FormState against a list of field rules. The constructor indexes each field to the
 * rules that mention it, so validateField runs only those rules while validate runs them all.
 * Either way, resolveAll applies each rule in list order into one ErrorCollector and packs its
 * results and error flag into a FormValidationResult.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ParameterResolver implements FieldValidator {
    public static final CompanionObject Companion = new CompanionObject();
    public final LinkedHashMap index;
    public final FieldValidator.Rules parameters;

    public ParameterResolver(FieldValidator.Rules rules) {
        Intrinsics.checkNotNullParameter(rules, "parameters");
        this.parameters = rules;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Rule order is kept per field. A rule that lists the same field twice is added to that
        // field's list twice and then runs twice.
        for (FieldValidator.FieldRule rule : rules.rules) {
            for (FormField field : rule.getFields()) {
                List list = (List) linkedHashMap.get(field);
                if (list == null) {
                    list = new ArrayList();
                    linkedHashMap.put(field, list);
                }
                list.add(rule);
            }
        }
        this.index = linkedHashMap;
    }

    /**
     * Each rule writes into the same collector, so later rules see a builder that already holds
     * earlier results.
     */
    public static FormValidationResult resolveAll(FormState validationContext, List list) {
        ErrorCollector builder = new ErrorCollector();
        for (FieldValidator.FieldRule rule : (List<FieldValidator.FieldRule>) list) {
            rule.apply(validationContext, builder);
        }
        // The first list of the result is always empty here.
        return new FormValidationResult(EmptyList.INSTANCE, builder.results, builder.hasError);
    }

    @Override
    public final FormValidationResult validate(FormState validationContext) {
        return resolveAll(validationContext, this.parameters.rules);
    }

    @Override
    public final FormValidationResult validateField(FormState validationContext, FormField fieldIdentifier) {
        Intrinsics.checkNotNullParameter(fieldIdentifier, "ident");
        List list = (List) this.index.get(fieldIdentifier);
        // A field with no rules returns the shared DEFAULT result without running anything.
        if (list == null) {
            return FormValidationResult.DEFAULT;
        }
        return resolveAll(validationContext, list);
    }

    public static final class CompanionObject {
    }
}
