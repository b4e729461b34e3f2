package app.core

/** What the user did to one journey option; OptionsDocumentPresenter applies it to the field's value. */
sealed class JourneyOptionAction {
    data class SetText(@JvmField val value: String) : JourneyOptionAction()

    object Decrement : JourneyOptionAction()

    object Increment : JourneyOptionAction()

    object Toggle : JourneyOptionAction()

    object Confirm : JourneyOptionAction()

    data class SetSelection(@JvmField val ids: List<Long>) : JourneyOptionAction()

    data class AddSelection(@JvmField val item: Long) : JourneyOptionAction()
}
