/*
 * Converts a journey-options document DTO into an OptionsDocument with four parts: initial values
 * keyed by element id, sections of display elements, constraint groups, and information entries.
 * Each section element both registers its value state in the map and yields a form element, and
 * each stepper also adds two bound constraints after the document's own constraints. Icons and
 * constraint types are chosen by enum ordinal. A constraint type other than ordinal 0, or an
 * unrecognized element subtype, throws NoWhenBranchMatchedException, while an unmapped icon
 * becomes null.
 */
package app.core;

import de.rendavia.mobility.journeyoptions.common.eos.ChoiceDto;
import de.rendavia.mobility.journeyoptions.common.eos.ConstraintDto;
import de.rendavia.mobility.journeyoptions.common.eos.ConstraintElement;
import de.rendavia.mobility.journeyoptions.common.eos.ConstraintType;
import de.rendavia.mobility.journeyoptions.common.eos.IconIdentifier;
import de.rendavia.mobility.journeyoptions.common.eos.InformationDto;
import de.rendavia.mobility.journeyoptions.common.eos.JourneyOptionsDocumentDto;
import de.rendavia.mobility.journeyoptions.common.eos.OptionElementDto;
import de.rendavia.mobility.journeyoptions.common.eos.SectionDto;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

// ========= Enum mapping =========

public final class ModelMapper {

    /**
     * Maps icons by ordinal position: ordinals 0 to 3 become TRAIN, CHILD, BIKE and PERSON, and
     * null or any later ordinal gives null. Reordering the IconIdentifier constants silently
     * changes this mapping.
     */
    public static final PassengerType toPassengerType(IconIdentifier kind) {
        if (kind == null) return null;
        switch (kind.ordinal()) {
            case 0:
                return PassengerType.TRAIN;
            case 1:
                return PassengerType.CHILD;
            case 2:
                return PassengerType.BIKE;
            case 3:
                return PassengerType.PERSON;
            default:
                return null;
        }
    }

// ========= Value -> ArgumentValue =========

    public static final ArgumentValue convertArgument(ConstraintElement value) {
        // A primitive becomes a constant holding its value and a reference becomes a reference to
        // its id; any other ConstraintElement subtype throws.
        if (value instanceof ConstraintElement.Primitive) {
            return new ArgumentValue.Constant(((ConstraintElement.Primitive) value).value);
        }
        if (value instanceof ConstraintElement.Reference) {
            return new ArgumentValue.Reference2(((ConstraintElement.Reference) value).id);
        }
        throw new NoWhenBranchMatchedException();
    }

// ========= Core mapping =========

    public static final OptionsDocument toOptionsDocument(JourneyOptionsDocumentDto form) {
        Object obj;
        FormElement element;
        FieldDefinition.ChoiceValue choiceValue;
        // Fails fast when the form itself is null.
        Intrinsics.checkNotNullParameter(form, "<this>");

        // Receives the DTO constraints first and then, in section order, two bound groups for each
        // stepper.
        ArrayList constraintList = new ArrayList();
        List<ConstraintDto> constraints = form.getConstraints();
        // A missing constraint list is treated as empty.
        if (constraints == null) {
            constraints = EmptyList.INSTANCE;
        }
        for (ConstraintDto constraint : constraints) {
            ConstraintType type = constraint.getType();
            // Only ordinal 0 is handled; every other constraint type aborts the whole mapping with
            // NoWhenBranchMatchedException.
            switch (type.ordinal()) {
                case 0:
                    Iterable<ConstraintElement> left = constraint.getLeft();
                    // collectionSizeOrDefault returns the real size for a Collection and 10
                    // otherwise, and the result is used only as the starting ArrayList capacity.
                    int leftSize = CollectionsKt.collectionSizeOrDefault(left, 10);
                    ArrayList leftArguments = new ArrayList(leftSize);
                    for (ConstraintElement value : left) {
                        leftArguments.add(ModelMapper.convertArgument(value));
                    }
                    Iterable<ConstraintElement> right = constraint.getRight();
                    int rightSize = CollectionsKt.collectionSizeOrDefault(right, 10);
                    ArrayList rightArguments = new ArrayList(rightSize);
                    for (ConstraintElement value : right) {
                        rightArguments.add(ModelMapper.convertArgument(value));
                    }
                    // The left and right argument lists keep the DTO's order, with each element
                    // converted by convertArgument.
                    Rule.Group pair = new Rule.Group(leftArguments, rightArguments);
                    constraintList.add(pair);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // Insertion order follows section and element order; an id seen twice keeps its first
        // position but holds its last value.
        LinkedHashMap valuesById = new LinkedHashMap();
        Iterable<SectionDto> sections = form.getSections();
        int sectionCount = CollectionsKt.collectionSizeOrDefault(sections, 10);
        ArrayList sectionList = new ArrayList(sectionCount);
        for (SectionDto sectionDto : sections) {
            ArrayList elementList = new ArrayList();
            for (OptionElementDto optionElement : sectionDto.getElements()) {
                // A choice element registers the list of choice keys plus the DTO default, then
                // builds display choices from key, headline and subtitle in a second pass over the
                // same choices.
                if (optionElement instanceof OptionElementDto.ChoiceElement) {
                    String id = optionElement.getId();
                    OptionElementDto.ChoiceElement choiceElement = (OptionElementDto.ChoiceElement) optionElement;
                    Iterable<ChoiceDto> choiceDtos = choiceElement.getChoices();
                    int choiceCount = CollectionsKt.collectionSizeOrDefault(choiceDtos, 10);
                    ArrayList choiceValues = new ArrayList(choiceCount);
                    for (ChoiceDto choiceDto : choiceDtos) {
                        choiceValues.add(choiceDto.getKey());
                    }
                    String option = choiceElement.getDefault();
                    choiceValue = new FieldDefinition.ChoiceValue(choiceValues, option);
                    valuesById.put(id, choiceValue);
                    String id2 = optionElement.getId();
                    Iterable<ChoiceDto> choiceDtos2 = choiceElement.getChoices();
                    int choiceCount2 = CollectionsKt.collectionSizeOrDefault(choiceDtos2, 10);
                    ArrayList choices = new ArrayList(choiceCount2);
                    for (ChoiceDto choiceDto : choiceDtos2) {
                        choices.add(new Choice4(choiceDto.getKey(), choiceDto.getHeadline(), choiceDto.getSubtitle()));
                    }
                    FormElement.ChoiceElement choiceElement2 = new FormElement.ChoiceElement(choices, id2);
                    element = choiceElement2;
                } else if (optionElement instanceof OptionElementDto.PassengerSelectionElement) {
                    String id3 = optionElement.getId();
                    ArrayList fields = new ArrayList();
                    // Each visibility string adds contact fields: NAME adds FIRST_NAME and
                    // LAST_NAME, the other three known strings add one field each, and unknown
                    // strings add nothing. For example, NAME then GENDER gives FIRST_NAME,
                    // LAST_NAME, GENDER, and a repeated string adds its fields again.
                    for (String field : ((OptionElementDto.PassengerSelectionElement) optionElement).getStaticFieldVisibilities()) {
                        switch (field) {
                            case "NAME":
                                fields.add(ContactField.FIRST_NAME);
                                fields.add(ContactField.LAST_NAME);
                                break;
                            case "DATE_OF_BIRTH":
                                fields.add(ContactField.DATE_OF_BIRTH);
                                break;
                            case "HAS_RAILCARD":
                                fields.add(ContactField.HAS_BAHNCARD);
                                break;
                            case "GENDER":
                                fields.add(ContactField.GENDER);
                                break;
                            default:
                                break;
                        }
                    }
                    FieldDefinition.PassengerValue passengerValue = new FieldDefinition.PassengerValue(fields);
                    valuesById.put(id3, passengerValue);
                    String id4 = optionElement.getId();
                    // The display element carries only the id; the field list lives in the value
                    // map.
                    FormElement.PassengerSelectionElement passengerSelectionElement = new FormElement.PassengerSelectionElement(id4);
                    element = passengerSelectionElement;
                } else if (optionElement instanceof OptionElementDto.StepperElement) {
                    String id5 = optionElement.getId();
                    OptionElementDto.StepperElement stepperElement = (OptionElementDto.StepperElement) optionElement;
                    FieldDefinition.StepperValue stepperValue = new FieldDefinition.StepperValue(stepperElement.getDefault());
                    valuesById.put(id5, stepperValue);
                    // Keep the stepper value between 0 and 99.
                    List minLeft = CollectionsKt.listOf(new ArgumentValue.Constant(0));
                    // Both bounds refer to the stepper by its element id, the same key its
                    // StepperValue was stored under.
                    List minRight = CollectionsKt.listOf(new ArgumentValue.Reference2(optionElement.getId()));
                    Rule.Group minPair = new Rule.Group(minLeft, minRight);
                    // These groups join the same list as the document constraints and come after
                    // all of them.
                    constraintList.add(minPair);
                    List maxLeft = CollectionsKt.listOf(new ArgumentValue.Reference2(optionElement.getId()));
                    List maxRight = CollectionsKt.listOf(new ArgumentValue.Constant(99));
                    Rule.Group maxPair = new Rule.Group(maxLeft, maxRight);
                    constraintList.add(maxPair);
                    String id6 = optionElement.getId();
                    String headline = stepperElement.getHeadline();
                    String subtitle = stepperElement.getSubtitle();
                    FormElement.StepperElement stepperElement2 = new FormElement.StepperElement(id6, headline, subtitle);
                    element = stepperElement2;
                } else if (optionElement instanceof OptionElementDto.ToggleElement) {
                    String id7 = optionElement.getId();
                    OptionElementDto.ToggleElement toggleElement = (OptionElementDto.ToggleElement) optionElement;
                    // The toggle value starts from the DTO default; the icon goes through
                    // toPassengerType, so a missing or unmapped icon gives a null icon.
                    FieldDefinition.ToggleValue toggleValue = new FieldDefinition.ToggleValue(toggleElement.getDefault());
                    valuesById.put(id7, toggleValue);
                    String id8 = optionElement.getId();
                    String headline2 = toggleElement.getHeadline();
                    String subtitle2 = toggleElement.getSubtitle();
                    PassengerType icon = toPassengerType(toggleElement.getIcon());
                    FormElement.ToggleElement toggleElement2 = new FormElement.ToggleElement(id8, headline2, subtitle2, icon);
                    element = toggleElement2;
                } else if (optionElement instanceof OptionElementDto.AccountHolderElement) {
                    // An account holder element adds the shared EmptyElement and registers no
                    // value, so the section keeps a placeholder in that slot.
                    element = FormElement.EmptyElement.instance;
                } else {
                    // Any other element subtype aborts the mapping.
                    throw new NoWhenBranchMatchedException();
                }
                elementList.add(element);
            }
            String headline3 = sectionDto.getHeadline();
            OptionSection optionSection = new OptionSection(elementList, headline3);
            sectionList.add(optionSection);
        }
        // A missing information list is treated as empty.
        List<InformationDto> info = form.getInformation();
        if (info == null) {
            obj = EmptyList.INSTANCE;
        } else {
            obj = info;
        }
        Iterable informationDtos = (Iterable) obj;
        int informationCount = CollectionsKt.collectionSizeOrDefault(informationDtos, 10);
        ArrayList informationList = new ArrayList(informationCount);
        for (InformationDto informationDto : (Iterable<InformationDto>) informationDtos) {
            String headline4 = informationDto.getHeadline();
            String text = informationDto.getText();
            // Uses the same icon mapping as toggles.
            PassengerType icon2 = toPassengerType(informationDto.getIcon());
            InformationElement informationElement = new InformationElement(headline4, text, icon2);
            informationList.add(informationElement);
        }
        // Passes the value map, sections, constraints and information as built, in that order.
        OptionsDocument formModel = new OptionsDocument(valuesById, sectionList, constraintList, informationList);
        return formModel;
    }
}
