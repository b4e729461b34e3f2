/*
 * Turns a filled-in options form into one comma-separated summary line. It walks every section and
 * every element in order and takes each element's value from the given map, or else from the
 * field's default. It renders only entries that say something: a nonzero count, a switched-on
 * toggle, a choice that differs from the default, or a non-empty passenger list. For example, a
 * stepper headlined Adults with count 2 and a toggle headlined Bike set to true give "Adults: 2,
 * Bike".
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentRenderingKt {
   public static final String renderDocument(OptionsDocument document, Map<String, ? extends OptionValue> values) {
      Intrinsics.checkNotNullParameter(document, "document");
      Intrinsics.checkNotNullParameter(values, "values");
      StringBuilder sb = new StringBuilder();
      Iterator sectionIterator = document.sections.iterator();
      while (sectionIterator.hasNext()) {
         OptionSection option = (OptionSection) sectionIterator.next();
         Iterator elementIterator = option.options.iterator();
         while (elementIterator.hasNext()) {
            FormElement element = (FormElement) elementIterator.next();
            // The field definition, found by the element's field id, supplies the default; a
            // missing definition means there is no default.
            FieldDefinition def = document.fields.get(element.getFieldId());
            OptionValue defaultValue = def != null ? def.getValue() : null;
            OptionValue fieldValue = (OptionValue) values.get(element.getFieldId());
            // A value in the map wins over the default, and an element with neither contributes
            // nothing.
            if (fieldValue == null) {
               if (defaultValue == null) {
                  continue;
               }
               fieldValue = defaultValue;
            }

            String str = null;
            if (element instanceof FormElement.StepperElement) {
               OptionValue.Count integerValue = fieldValue instanceof OptionValue.Count ? (OptionValue.Count) fieldValue : null;
               if (integerValue != null) {
                  Integer integer = integerValue.value;
                  // A count of 0 is treated like no count, so the stepper is left out of the
                  // summary.
                  if (integer.intValue() == 0) {
                     integer = null;
                  }
                  if (integer != null) {
                     str = ((FormElement.StepperElement) element).headline + ": " + integer.intValue();
                  }
               }
            } else if (element instanceof FormElement.ToggleElement) {
               OptionValue.Flag booleanValue = fieldValue instanceof OptionValue.Flag ? (OptionValue.Flag) fieldValue : null;
               if (booleanValue != null && booleanValue.value) {
                  str = ((FormElement.ToggleElement) element).headline;
               }
            } else if (element instanceof FormElement.ChoiceElement) {
               // A choice equal to the default is left out, including when the map had no value
               // and the default was used. Steppers and toggles get no such check.
               if (!Intrinsics.areEqual(fieldValue, defaultValue)) {
                  Iterator choiceIterator = ((FormElement.ChoiceElement) element).choices.iterator();
                  Object match = null;

                  while (choiceIterator.hasNext()) {
                     Object candidate = choiceIterator.next();
                     String choice = ((Choice4) candidate).value;
                     // A value that is not Text gives null here, so it could only match a choice
                     // whose value is also null.
                     String selected = fieldValue instanceof OptionValue.Text ? ((OptionValue.Text) fieldValue).value : null;
                     if (Intrinsics.areEqual(choice, selected)) {
                        match = candidate;
                        break;
                     }
                  }

                  Choice4 found = (Choice4) match;
                  if (found != null) {
                     // The label is the section's headline, not the element's, followed by the
                     // headline of the matching choice; if no choice matches, the element is left
                     // out.
                     str = StringUtils.concatToBuilder(option.headline, ": ").append(found.headline).toString();
                  }
               }
            } else if (element instanceof FormElement.PassengerSelectionElement) {
               OptionValue.Selection listValue = fieldValue instanceof OptionValue.Selection ? (OptionValue.Selection) fieldValue : null;
               if (listValue != null) {
                  List passengers = (List) listValue.value;
                  if (passengers != null) {
                     List nonEmpty = passengers.isEmpty() ? null : passengers;
                     if (nonEmpty != null) {
                        // Shows the section headline and the number of selected passengers, so 3
                        // passengers give "Headline: 3".
                        str = option.headline + ": " + nonEmpty.size();
                     }
                  }
               }
            } else if (!Intrinsics.areEqual(element, FormElement.EmptyElement.instance)) {
               // EmptyElement renders nothing, and any element type not handled above throws.
               throw new NoWhenBranchMatchedException();
            }

            if (str != null) {
               // The separator goes only between rendered entries, so the result never starts with
               // a comma.
               if (sb.length() > 0) {
                  sb.append(", ");
               }

               sb.append(str);
            }
         }
      }

      // If nothing was rendered, the result is an empty string.
      String result = sb.toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
      return result;
   }
}
