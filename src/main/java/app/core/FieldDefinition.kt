package app.core

/** One field of an options document; value is what the field holds until the user changes it. */
sealed class FieldDefinition {
    abstract val value: OptionValue

    data class ChoiceValue(@JvmField val choices: List<String>, @JvmField val default: String) : FieldDefinition() {
        override val value: OptionValue get() = OptionValue.Text(default)
    }

    /** A list of fellow passengers, each to be given with requiredFields; it starts empty. */
    data class PassengerValue(@JvmField val requiredFields: List<ContactField>) : FieldDefinition() {
        override val value: OptionValue get() = OptionValue.Selection(emptyList())
    }

    data class StepperValue(@JvmField val default: Int) : FieldDefinition() {
        override val value: OptionValue get() = OptionValue.Count(default)
    }

    data class ToggleValue(@JvmField val default: Boolean) : FieldDefinition() {
        override val value: OptionValue get() = OptionValue.Flag(default)
    }
}
