/*
 * Lists BackendConfig entries as selectable rows, and ListAdapter with BackendConfigDiffCallback
 * works out row changes whenever a new list is submitted. onCreateViewHolder builds each row in
 * code as a vertical LinearLayout holding a headline TextView at index 0 and a bordered
 * EosUiListItem at index 1. onBindViewHolder relies on that order to fill both from the config at
 * the bound position and to attach a new ProfileClickListener.
 */
package app.core

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.allavan.uptrade.android.fahrinfo.stuttgart.R as AppR
import eos.uptrade.ui_components.EosUiListItem
import eos.uptrade.ui_components.R

/**
 * Adapter for backend selection
 *
 * @param onClick Listener for backend selection
 */
class CheckinItemAdapter(private val onClick: Listener2) :
    ListAdapter<BackendConfig, RecyclerView.ViewHolder>(BackendConfigDiffCallback()) {

    class ItemViewHolder(
        val container: LinearLayout,
        val onItemClick: (BackendConfig) -> Unit,
    ) : RecyclerView.ViewHolder(container) {
        companion object
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val container = LinearLayout(parent.context)
            .apply {
                val headline = TextView(parent.context, null, R.attr.eosUiTextHeadlineStyle).apply {
                    setTextAppearance(AppR.style.EosUiTextAppearance_Title3)
                    // Padding values are raw pixels, not density-scaled.
                    setPadding(0, 32, 0, 32)
                }
                val item: EosUiListItem = EosUiListItem(parent.context, null, R.attr.eosUiListItemIconSelectionStyle).apply {
                    setHasBorder(true)
                    if (leftIconView != null) {
                        leftIconView!!.setIconDrawableRes(R.drawable.eos_ui_ic_cart)
                    }
                }
                // Margins go on both sides and only below the row, so spacing between rows comes
                // from each bottom margin; getDimension returns Float pixels, which toInt
                // truncates.
                layoutParams = (ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    val marginHorizontal = parent.resources.getDimension(
                        AppR.dimen.eos_ms_eos_default_list_item_margin_horizontal
                    ).toInt()
                    val marginVertical = parent.resources.getDimension(
                        AppR.dimen.eos_ms_eos_default_list_item_margin_vertical
                    ).toInt()
                    setMargins(marginHorizontal, 0, marginHorizontal, marginVertical)
                })
                orientation = LinearLayout.VERTICAL
                addView(headline)
                addView(item)
            }
        return ItemViewHolder(container, onClick::onEvent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val checkin = getItem(position)
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder, and the
        // child indexes below match the addView order there.
        with((holder as ItemViewHolder).container) {
            (getChildAt(0) as TextView).apply {
                text = checkin.getDisplayName()
                // the headline stays hidden for every backend
                checkin.isBackendLive
                visibility = View.GONE
            }
            (getChildAt(1) as EosUiListItem).apply {
                headlineText = checkin.getDisplayName()
                // A row is checked when its display name equals the current backend's, so configs
                // sharing a display name would all show as checked.
                isChecked = (BackendRegistry.getCurrentBackend().getDisplayName() == checkin.getDisplayName())
                setOnClickListener(ProfileClickListener(holder, checkin))
            }
        }
    }
}
