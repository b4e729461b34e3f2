package app.core

interface CustomerUiExternalNavIds {
    fun paymentMethodsDestination(): Int

    fun connectionKeyDestination(): Int
}
