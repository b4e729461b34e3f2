package app.core

import app.core.Product
import app.core.ProductViewModel

suspend fun updateFavorite(viewModel: ProductViewModel, product: Product, cartProduct: Product) {
        // With no pending state nothing is written and the call returns at once.
        viewModel.pendingProductStateFlow.value?.let {
            viewModel.favoriteRepository.updateFavorite(
                it,
                product,
                cartProduct
            )
        }
    }
