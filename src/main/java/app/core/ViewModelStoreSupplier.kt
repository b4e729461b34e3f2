package app.core

import androidx.lifecycle.ViewModelStoreOwner

// Resolves the ViewModelStoreOwner lazily from the supplied fragment
class ViewModelStoreSupplier(private val supplier: FragmentSupplier) :
    () -> ViewModelStoreOwner {
    /**
     * The fragment itself is returned, because androidx Fragment implements ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner {
        return supplier()
    }
}
