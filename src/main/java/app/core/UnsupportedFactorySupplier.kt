package app.core

import androidx.lifecycle.ViewModelProvider

// Always throws when invoked
class UnsupportedFactorySupplier protected constructor() :
    () -> ViewModelProvider.Factory {
    /**
     * Any ViewModel lookup that reaches this supplier fails with NullPointerException.
     */
    override fun invoke(): ViewModelProvider.Factory {
        throw NullPointerException()
    }
}
