package app.core

/**
 * Maps the repository's customer data answers to what the view model hands to the fragment.
 */
object CustomerDataMapper {

    /** The form is handed on as loaded. */
    fun map(response: CustomerDataFieldsResponse): CustomerDataFieldsResponse = response

    fun map(dto: CustomerDataSaveResponse): CustomerDataSaveResponse2 = CustomerDataSaveResponse2.Factory.fromDto(dto)
}
