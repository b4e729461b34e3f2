package app.core

import android.view.View
import eos.uptrade.ui_components.EosUiListItem

/**
 * Flips the toggle of the clicked list item, so a click anywhere on the row switches it.
 */
class ToggleClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val item = view as EosUiListItem
        item.isChecked = !item.isChecked
    }
}
