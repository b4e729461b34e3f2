package app.core

/** The fallback for option values not set yet: the value the document gives the field. */
internal class OptionValueResolver(
    private val presenter: OptionsDocumentPresenter,
    private val document: OptionsDocument?,
) : (String) -> OptionValue {
    override fun invoke(key: String): OptionValue = presenter.findOptionValue(document, key)
}
