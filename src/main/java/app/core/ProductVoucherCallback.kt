package app.core

import android.widget.ArrayAdapter
import de.allavan.uptrade.android.fahrinfo.stuttgart.R

/**
 * Redeems a voucher with the products still on sale: none shows an error at the input, one opens
 * the cart if it is already there or else its product screen, several open the cart if any
 * voucher product is there or else let the user choose.
 */
class ProductVoucherCallback(
    private val fragment: ProductVoucherFragment,
    private val voucherProducts: List<IdentifierParcelable>,
) : ProductVoucherViewModel.FilterCallback {

    override fun onProductsFiltered(result: kotlin.Pair<List<IdentifierParcelable>, List<String>>) {
        val (availableProducts, ticketNames) = result
        when {
            availableProducts.isEmpty() ->
                fragment.showVoucherError(fragment.getString(R.string.eos_ms_text_product_voucher_product_not_found_error_message))

            availableProducts.size == 1 -> {
                val product = availableProducts[0]
                if (ProductVoucherFragment.EventDispatcher.containsVoucher(fragment, product)) fragment.openCart()
                else ProductVoucherFragment.EventDispatcher.openProduct(fragment, product.identifier)
            }

            voucherProducts.any { ProductVoucherFragment.EventDispatcher.containsVoucher(fragment, it) } -> fragment.openCart()

            else -> EosAlertDialogBuilder(fragment.requireContext()).apply {
                setTitleRes(R.string.eos_ms_text_product_voucher_dialog_choose_product_title)
                setCancelable(true)
                setAdapter(
                    ArrayAdapter(fragment.requireContext(), android.R.layout.simple_list_item_1, ticketNames),
                    DialogClickHandler(3, fragment, availableProducts)
                )
            }.show()
        }
    }
}
