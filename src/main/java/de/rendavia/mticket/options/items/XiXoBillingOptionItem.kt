/*
 * Adds an options-menu entry that opens the XiXo billing screen. It is visible only for the
 * AUTHORIZATION auth type, and it needs XiXo to be initialized and the backend to have the XiXo or
 * XiXo best-price feature.
 */
package de.rendavia.mticket.options.items

import android.content.res.Resources

import de.rendavia.mticket.backend.structure.Backend
import de.rendavia.mticket.options.BaseOptionFragment
import de.rendavia.mticket.session.MobileShopAuthType
import de.rendavia.mticket.xixo.XiXoAccessor

class XiXoBillingOptionItem : BaseOptionItem() {
    override fun isRequiredLicenceActive(backend: Backend): Boolean {
        return XiXoAccessor.isInitialized() && (backend.hasFeatureXiXo() || backend.hasFeatureXiXoBestPrice())
    }

    override fun isVisible(type: MobileShopAuthType): Boolean {
        return type == MobileShopAuthType.AUTHORIZATION
    }

    override fun onAction(fragment: BaseOptionFragment) {
        XiXoAccessor.startBillingScreen(fragment.requireContext())
    }

    /**
     * Sets the text key before the base class resolves it. XiXo wins over best price, and if
     * neither is enabled, text keeps its previous value.
     */
    override fun resolveTextAndInfo(resources: Resources?) {
        if (XiXoAccessor.isXiXoEnabled()) {
            text = "eos_ms_tickeos_option_xixo_billing"
        } else if (XiXoAccessor.isBestPriceEnabled()) {
            text = "eos_ms_tickeos_option_best_price_billing"
        }
        super.resolveTextAndInfo(resources)
    }
}
