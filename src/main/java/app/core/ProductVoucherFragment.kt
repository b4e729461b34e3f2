/*
 * Lets the user type or scan a voucher code, submits it through the view model, and opens a
 * product screen when the priced cart shows that the voucher applies to products. A scan result is
 * saved as a URI in shared preferences in onActivityResult. onStart reads it back to fill the
 * input and mVoucherCode, and onStop deletes it. While the fragment is started, onCreate collects
 * the view model's loading, error and cart price flows, and cart responses are matched against
 * mVoucherCode. EventDispatcher takes the fragment as a parameter so it can reach the private view
 * model and the activity's navigator.
 */
package app.core

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mticket.common.LogCat
import eos.uptrade.ui_components.EosUiButton
import eos.uptrade.ui_components.EosUiSearchField
import eos.uptrade.ui_components.EosUiText
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProductVoucherFragment : BaseFragment3(),
    View.OnClickListener,
    Callbacks3.EventListener {

    companion object {
        const val INITIAL_INDEX = 0
        /**
         * The scanner's result comes back to onActivityResult and the permission answer comes back
         * to onRequestPermissionsResult, both matched by these codes.
         */
        private const val REQUEST_CODE_BARCODE = 30
        private const val REQUEST_CODE_CAMERA_PERMISSION = 250
    }

    private lateinit var rootView: View
    lateinit var voucherInput: EosUiSearchField
    private lateinit var continueButton: EosUiButton
    /**
     * Set by onClick from the typed text or by onStart from a scanned link, and compared by exact
     * equality with the cart's voucher codes in handleCartPriceResponse.
     */
    private lateinit var mVoucherCode: String

    /**
     * The factory receives this fragment and its arguments, so the view model is built from the
     * same arguments the fragment was opened with.
     */
    private val viewModel: ProductVoucherViewModel by viewModels(factoryProducer = { viewModelFactory.create(this, arguments) })

    @Inject
    lateinit var sharedPrefsWrapper: SharedPrefsWrapper

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so sharedPrefsWrapper is ready before any later
        // lifecycle callback uses it.
        ServiceLocator.get(context).inject(this)
        super.onAttach(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only a successful scan that returns data is stored. Storing it instead of using it
            // here lets onStart apply it the same way as any other saved link.
            REQUEST_CODE_BARCODE -> if (resultCode == Activity.RESULT_OK && data != null) {
                sharedPrefsWrapper.putString2(
                    PreferenceKey.VOUCHER_LINK_URI,
                    Uri.parse(data.getStringExtra(BarcodeScannerFragment.SCAN_RESULT)).toString()
                )
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collectors are cancelled on stop and restarted on start. They use continueButton,
            // which onCreateView assigns before the fragment reaches STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.loading.collect {
                        // Any nonzero value counts as loading: 0 leaves the button enabled, while
                        // 1 or 2 both show the spinner and disable it.
                        val loading = it != 0
                        continueButton.isLoading = loading
                        continueButton.isEnabled = !loading
                    }
                }
                launch {
                    viewModel.errors.collect { event ->
                        if (event.hasContent()) {
                            val error = event.content as Throwable
                            // Clearing the content means that an event emitted again after a
                            // restart does not show the same dialog twice.
                            event.content = null
                            ErrorDialogFactory.createThrowableDialog(requireContext(), error).show()
                        }
                    }
                }
                launch { viewModel.cartPrice.collect { handleCartPriceResponse(it) } }
            }
        }
    }

    private fun handleCartPriceResponse(cartResponse: CheckoutTransaction?) {
        cartResponse?.let { response ->
            val errors = response.cart.summary?.errors ?: emptyList()
            if (errors.isEmpty()) {
                val voucher = response.cart.vouchers.firstOrNull { it.code == mVoucherCode }
                if (voucher != null) {
                    val validProductIdentifiers = voucher.products
                    // A matching voucher that lists no products resets the view model and shows a
                    // dialog whose OK button leaves this screen.
                    when (validProductIdentifiers.isEmpty()) {
                        true -> {
                            viewModel.reset()
                            DialogBuilderFactory.create(
                                requireContext(),
                                R.string.eos_ms_text_no_product_voucher_dialog_title,
                                R.string.eos_ms_text_no_product_voucher_dialog_message
                            ).apply { setNeutralButtonText("OK") { _, _ -> this@ProductVoucherFragment.navigateBack() } }
                                .show()
                        }

                        else -> {
                            val callback = ProductVoucherCallback(this, validProductIdentifiers)
                            // Filtering runs in the view model's scope, so the fragment's
                            // lifecycle does not cancel it.
                            viewModel.viewModelScope.launch {
                                viewModel.filterAvailableProducts(validProductIdentifiers, callback)
                            }
                        }
                    }
                } else {
                    showVoucherError(resources.getString(R.string.eos_ms_text_product_voucher_dialog_error_message))
                }
            } else {
                LogCat.d(
                    "ProductVoucherFragment",
                    "handleCartPriceResponse cartResponse.getCart().getSummary().getErrors() != null"
                )
                var errorMessage = getString(R.string.eos_ms_text_product_voucher_dialog_error_message)
                // Exactly one error shows the backend's own message. Two or more fall back to the
                // generic voucher error text.
                if (errors.size == 1) {
                    errorMessage = errors[0].errorMessage
                }
                showVoucherError(errorMessage)
            }
        }
    }

    override fun releaseSession() {
        // While this screen is active, navigation is hidden and the headline is set to the product
        // voucher title.
        session.hideNavigation()
        session.setHintResource(R.string.eos_ms_headline_product_voucher)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.eos_ms_fragment_product_voucher, container, false)
        val description = rootView.findViewById<EosUiText>(R.id.description)!!
        voucherInput = rootView.findViewById<EosUiSearchField>(R.id.tickeos_product_voucher_input)!!
        continueButton = rootView.findViewById<EosUiButton>(R.id.continue_button)!!
        // Only backends that offer a scanner get the camera end icon and the description that
        // mentions QR codes.
        if (BackendRegistry.getCurrentBackend().hasQrCodeScanner()) {
            description.setText(R.string.eos_ms_text_product_voucher_with_qr)
            voucherInput.iconSearch = ResourcesCompat.getDrawable(resources, eos.uptrade.ui_components.R.drawable.eos_ui_ic_camera, requireContext().theme)
            voucherInput.setEndIconOnClickListener {
                // Without camera permission the scanner is not opened. The request is sent first,
                // and onRequestPermissionsResult opens the scanner once permission is granted.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_CAMERA_PERMISSION)
                else
                    BarcodeScannerFragment()
                        .apply { setTargetFragment(this@ProductVoucherFragment, REQUEST_CODE_BARCODE) }
                        .also { showFragment(it, "BarcodeScannerFragment") }
                // The click lambda must return Unit, and the if/else above yields a value, so Unit
                // is returned explicitly.
                Unit
            }
        } else {
            // An empty drawable leaves the field with no visible end icon.
            voucherInput.iconSearch = ResourcesCompat.getDrawable(resources, R.drawable.eos_ms_empty, requireContext().theme)
            description.setText(R.string.eos_ms_text_product_voucher_without_qr)
        }
        continueButton.setOnClickListener(this)
        // The cart menu is tied to the view lifecycle and only shows while the fragment is
        // resumed.
        requireActivity().addMenuProvider(CartMenuProvider3(), viewLifecycleOwner, Lifecycle.State.RESUMED)
        return rootView
    }

    override fun onPause() {
        // hide the soft keyboard if a view currently holds the focus
        activity?.apply {
            val focusedView = currentFocus
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The nullable cast
            // covers a missing service.
            val inputMethodManager = getSystemService("input_method") as InputMethodManager?
            if (focusedView != null && inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
        }
        super.onPause()
    }

    override fun requiresAuthentication(): Boolean = false

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when {
            // Only the first grant result is checked. A denial or an empty result leaves the
            // screen as it is.
            requestCode == REQUEST_CODE_CAMERA_PERMISSION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED ->
                BarcodeScannerFragment()
                    .apply { setTargetFragment(this@ProductVoucherFragment, REQUEST_CODE_BARCODE) }
                    .also { showFragment(it, "BarcodeScannerFragment") }
        }
    }

    override fun onStart() {
        super.onStart()
        sharedPrefsWrapper.getString(PreferenceKey.VOUCHER_LINK_URI, null).let {
            if (it != null) {
                val uri = Uri.parse(it)
                // The link must point at the current backend's host and have a path. The last path
                // segment is the code, so segments [voucher, ABC12] give ABC12.
                if (BackendRegistry.getCurrentBackend().getHost() == uri.getHost() && uri.getPathSegments().isNotEmpty()) {
                    mVoucherCode = uri.getPathSegments().let { it[it.size - 1] }
                    voucherInput.text = mVoucherCode
                } else {
                    ErrorDialogFactory.createMessageDialog(
                        requireContext(),
                        getString(R.string.eos_ms_tickeos_barcode_contains_no_voucher)
                    ).show()
                }
            }
        }
    }

    override fun onStop() {
        // Deleting the saved link means it fills the input at one start only.
        sharedPrefsWrapper.remove2(PreferenceKey.VOUCHER_LINK_URI)
        super.onStop()
    }

    fun showVoucherError(message: String) {
        // The message is shown on the input field and also sent to the tracker under the "global"
        // category.
        voucherInput.setError(message)
        TrackerRegistry.getTracker().trackEventWithDetail("global", message)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.continue_button -> {
                // The trim predicate removes spaces and control characters at both ends, so "
                // AB12\n" becomes "AB12".
                mVoucherCode = voucherInput.text.toString().trim { it <= ' ' }
                // The coroutine captures a local copy, so it submits the code as it was when the
                // button was clicked.
                val voucherCode = mVoucherCode
                viewModel.viewModelScope.launch { viewModel.submitVoucher(voucherCode) }
            }

            else -> {}
        }
    }

    object EventDispatcher {
        fun openProduct(fr: ProductVoucherFragment, productActionData: ActionResult) {
            // Resetting first keeps an old cart price from being handled again when this fragment
            // is shown later.
            fr.viewModel.reset()
            val productFragment = ProductFragment(productActionData, null).apply { requireArguments().putString("origin", "direct") }
            // The first back stack entry is popped before the product fragment is shown.
            fr.mActivity.fragmentNavigator.popFirstBackStack()
            fr.mActivity.fragmentNavigator.showFragment(productFragment, null, true, "ProductFragment")
        }

        /**
         * True when the cart request body already holds a product with the same identifier.
         */
        fun containsVoucher(fr: ProductVoucherFragment, product: IdentifierParcelable): Boolean =
            fr.cartState().cartPriceRequestBody.cart.products.any { it.productIdentifier == product.identifier }
    }
}
