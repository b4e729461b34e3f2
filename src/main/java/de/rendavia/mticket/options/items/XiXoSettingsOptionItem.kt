/*
 * Adds an options-menu entry that opens XiXo settings, visible only for AUTHORIZATION. Unlike the
 * billing entry, it needs the plain XiXo feature, and best price alone is not enough.
 */
package de.rendavia.mticket.options.items

import de.rendavia.mticket.backend.structure.Backend
import de.rendavia.mticket.options.BaseOptionFragment
import de.rendavia.mticket.session.MobileShopAuthType
import de.rendavia.mticket.xixo.XiXoAccessor

class XiXoSettingsOptionItem : BaseOptionItem() {

    override fun isVisible(type: MobileShopAuthType): Boolean {
        return type == MobileShopAuthType.AUTHORIZATION
    }

    override fun onAction(fragment: BaseOptionFragment) {
        XiXoAccessor.startXiXoSettings(fragment.requireContext())
    }

    override fun isRequiredLicenceActive(backend: Backend): Boolean {
        return XiXoAccessor.isInitialized() && backend.hasFeatureXiXo()
    }
}
