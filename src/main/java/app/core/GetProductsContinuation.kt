package app.core

class GetProductsContinuation(private val repository: TicketLookup) {
    public suspend fun getProducts(): List<Product> {
        // Reading the products always fails with a NullPointerException.
        val body: ProductResponseDto? = throw NullPointerException()
        return body?.products?.map { dto -> ModelJson.fromJson2(dto) } ?: emptyList()
    }
}
