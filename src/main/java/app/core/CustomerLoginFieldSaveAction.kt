package app.core

class CustomerLoginFieldSaveAction(
    private val loginService: CustomerLoginService,
    private val fieldValue: String,
    private val onResult: (EndpointResult.ResponseResult<CustomerLoginSaveResponseDto>) -> Unit
) {
    suspend operator fun invoke() {
        // The save result goes to onResult as returned, and nothing is returned here.
        loginService.saveFields(fieldValue).also(onResult)
    }
}
