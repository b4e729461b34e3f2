/*
 * Navigates the fragment back when the dialog it listens to is dismissed.
 */
package app.core

import android.content.DialogInterface

class ProductRemovedDismiss(private val fragment: BaseFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        fragment.navigateBack()
    }
}
