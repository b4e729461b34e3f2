package app.core

/**
 * Saves the values of the customer login form.
 */
interface CustomerLoginService {
    suspend fun getFields(): EndpointResult.ResponseResult<CustomerLoginFieldsResponseDto>

    suspend fun saveFields(data: String?): EndpointResult.ResponseResult<CustomerLoginSaveResponseDto>
}
