package app.core

/** One choice of a choice item as shown: its value, texts and whether it is the selected one. */
data class ChoiceOption(
    val choice: String,
    val headline: String,
    val subtitle: String?,
    val selected: Boolean,
)
