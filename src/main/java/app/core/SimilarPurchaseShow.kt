package app.core

import android.content.DialogInterface
import android.os.Bundle

/**
 * Shows the existing tickets of a similar purchase: back to the ticket list when it opened the
 * product, otherwise the ticket list on its valid tab.
 */
class SimilarPurchaseShow(private val fragment: ProductFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (fragment.targetFragment is TicketListFragment3) {
            fragment.navigateBack()
        } else {
            val args = Bundle()
            args.putInt("de.rendavia.mticket.TickeosLibrary.TICKETLIST_TAB", ValidityState.VALID.value)
            fragment.mActivity.fragmentNavigator.showFragment(TicketListFragment3(), args, true, "TicketListPagerFragment")
        }
    }
}
