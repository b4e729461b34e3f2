package app.core

/** A journey options document: its fields by id, the sections showing them, the rules between them and notes. */
data class OptionsDocument(
    @JvmField val fields: Map<String, FieldDefinition>,
    @JvmField val sections: List<OptionSection>,
    @JvmField val rules: List<Rule>,
    @JvmField val information: List<InformationElement>,
)
