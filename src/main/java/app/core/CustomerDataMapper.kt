package app.core

/**
 * Maps the repository's customer data answers to what the view model hands to the fragment.
 */
object CustomerDataMapper {

    /** The form's blocks as the fragment builds them. */
    fun map(dto: CustomerDataFieldsResponseDto): CustomerDataFieldsResponse =
        CustomerDataFieldsResponse(dto.layoutBlocks.map { FormSection.fromModel(it) })

    fun map(dto: CustomerDataSaveResponse): CustomerDataSaveResponse2 = CustomerDataSaveResponse2.Factory.fromDto(dto)
}
