/*
 * Opens customer-data editing from an option fragment, choosing between a browser page and the
 * native form based on the fetched server list.
 */
package app.core

import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mticket.fragment.web.interaction.BrowserInteractionFragment
import kotlinx.coroutines.withContext

suspend fun ShopResultHandler.onAction(customerOptionFragment: InfoOptionFragment) {
    val tConnectDataList = tConnectRepository.fetchItems()

    // A single server with a personal data page is edited in the browser.
    val useBrowserFlowForTConnect =
        !mobileShopSession.sharedPreferences.getBoolean(PreferenceKey.DYNAMIC_CONTENT_REQUIRED, false) &&
        tConnectDataList.size == 1 && tConnectDataList.first().personalDataUri != null

    // With the preference unset (read as false) and exactly one server that has a personal data
    // URI, the browser flow runs; two servers, or one server without that URI, lead to the native
    // form.
    if (useBrowserFlowForTConnect) {
        // The browser fragment is built and shown on the main dispatcher.
        withContext(coDispatchers.main) {
            val tConnectData: TConnectServer = tConnectDataList.first()
            val fragment = BrowserInteractionFragment(
                tConnectData.personalDataUri,
                tConnectData.personalDataDoneUri,
                tConnectData.personalDataCancelUri,
                customerOptionFragment.getString(R.string.eos_ms_customer_data_logged_in_title),
                true
            )
            // Request code 2 differs from the 1 used for the native form, so results returned to
            // the option fragment can be told apart.
            fragment.setTargetFragment(customerOptionFragment, 2)
            customerOptionFragment.mActivity.fragmentNavigator.showFragment(
                fragment,
                null,
                true,
                "BrowserInteractionFragment"
            )
        }
    } else {
        val fragment = CustomerDataFragment()
        fragment.setTargetFragment(customerOptionFragment, 1)
        customerOptionFragment.mActivity.fragmentNavigator.showFragment(
            fragment,
            null,
            true,
            "CustomerDataFragment"
        )
    }
}
