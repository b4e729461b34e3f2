/*
 * Saves the current favorite state, together with the product summary and cart product, through
 * the view model's repository, and does nothing while that state is null.
 */
package app.core

import app.core.Product
import eos.ProductViewModel

suspend fun updateFavorite(viewModel: ProductViewModel, product: ProductSummary, cartProduct: Product) {
        viewModel.favoriteState.value?.let {
            viewModel.favoriteRepository.save(
                it,
                product,
                cartProduct
            )
        }
    }
