/*
 * Supplies CreationExtras by trying the producer first, then the owner's default extras when it
 * implements HasDefaultViewModelProviderFactory, else CreationExtras.Empty; reading owner.value
 * forces the Lazy.
 */
package app.core

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Resolves the ViewModelProvider's CreationExtras lazily
class CreationExtrasSupplier(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    private val producer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return this.producer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
