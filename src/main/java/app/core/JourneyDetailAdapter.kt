/*
 * Shows either a journey summary header or a footer with the duration, feedback and share buttons,
 * as a RecyclerView adapter with at most one row. The constructor's HeaderFooterViewType fixes
 * which kind of row it is, and the same code value drives getItemViewType and onCreateViewHolder.
 * onBindViewHolder reads info at bind time and fills the row from info.summary. Footer clicks go
 * through ItemViewHolder to the lambdas held by the Footer passed in.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import de.allavan.uptrade.android.fahrinfo.stuttgart.R

import eos.uptrade.ui_components.EosUiBadgeDouble
import eos.uptrade.ui_components.EosUiButton
import eos.uptrade.ui_components.EosUiListItem

import kotlin.time.toKotlinDuration
import android.view.View
import androidx.viewbinding.ViewBinding
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * A Header adapter only ever creates HeaderViewHolder, and a Footer adapter only ever creates
 * ItemViewHolder.
 */
class JourneyDetailAdapter(
    private val viewType: HeaderFooterViewType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * getItemCount reads this on every call, so assign it before the list is laid out or rebound.
     */
    var info: HeaderFooterInfo? = null

    /**
     * The position is ignored: every row has the code of the constructor's type, which is 0 for
     * Header and 1 for Footer.
     */
    override fun getItemViewType(position: Int): Int = when (viewType) {
        is HeaderFooterViewType.Footer -> viewType.code()
        is HeaderFooterViewType.Header -> viewType.code()
    }

    /**
     * A null info gives 0 rows and hides the header or footer; any non-null info gives exactly 1
     * row.
     */
    override fun getItemCount(): Int = if (info == null) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no info the holder keeps whatever it showed before.
        val info = info ?: return
        val list = info.summary
        when (holder) {
            is HeaderViewHolder -> holder.binding.listItem.apply {
                headlineText = list.startName
                subtitleText = list.endName
                val startTime = list.startTime
                // A null start or end time sets the label to null instead of formatted text.
                label = startTime?.format(holder.timeFormatter)
                val endTime = list.endTime
                labelSecondary = endTime?.format(holder.timeFormatter)
            }

            is ItemViewHolder -> holder.binding.apply {
                // A null duration leaves rightText null; otherwise seconds and nanoseconds are
                // dropped, so 95 min 40 s becomes hours 1 and minutes 35 and shows the hours
                // plural, a space, then the minutes plural.
                val mainDuration = list.duration
                journeyDetailDuration.rightText =
                    mainDuration?.toKotlinDuration()?.toComponents { hours, minutes, _, _ ->
                        buildString {
                            // Under one hour only the minutes part is shown, so 45 min yields just
                            // the minutes plural.
                            if (hours > 0) {
                                // The hours are narrowed to Int only to pick the plural form; the
                                // Long value is passed as the format argument.
                                append(root.context.resources.getQuantityString(
                                    R.plurals.eos_mob_journey__detail_duration_hours,hours.toInt(),hours
                                ))
                                append(" ")
                            }
                            append(root.context.resources.getQuantityString(
                                R.plurals.eos_mob_journey__detail_duration_minutes,minutes,minutes
                            ))
                        }
                    }

                // feedbackUrlRes is a string resource; the button is hidden when that string is
                // empty, but it still gets its click listener.
                val url = holder.itemView.context.getString(info.feedbackUrlRes)
                journeyDetailFeedback.isVisible = url.isNotEmpty()
                journeyDetailFeedback.setOnClickListener {
                    holder.onFeedbackClick()
                }

                journeyDetailShare.setOnClickListener {
                    holder.onShareClick()
                }

                // Returning true from onDurationLongClick consumes the long press.
                journeyDetailDuration.setOnLongClickListener {
                    holder.onDurationLongClick()
                }
            }
        }
    }

    /**
     * The parameter viewType shadows the property, so the property is reached as this.viewType
     * below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context).let { inflater ->
            when (viewType) {
                0 -> {
                    // The layout root must be an EosUiListItem, or the cast on the next line
                    // throws.
                    val view = inflater.inflate(R.layout.eos_mob_journey__detail_list_header, parent, false)
                        ?: throw NullPointerException("rootView")
                    val item = view as EosUiListItem
                    HeaderViewHolder(HeaderBinding(item, item))
                }

                1 -> {
                    val view = inflater.inflate(R.layout.eos_mob_journey__detail_list_footer, parent, false)
                    // The function returns Nothing, so it can sit on the right of each elvis below
                    // and abort with the missing view's resource name.
                    fun missingView(id: Int): Nothing = throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(id)
                    )
                    val journeyDetailDuration =
                        ViewBindings.findChildViewById<EosUiBadgeDouble>(view, R.id.journeyDetailDuration)
                            ?: missingView(R.id.journeyDetailDuration)
                    val journeyDetailFeedback =
                        ViewBindings.findChildViewById<EosUiButton>(view, R.id.journeyDetailFeedback)
                            ?: missingView(R.id.journeyDetailFeedback)
                    val journeyDetailShare =
                        ViewBindings.findChildViewById<EosUiButton>(view, R.id.journeyDetailShare)
                            ?: missingView(R.id.journeyDetailShare)
                    // The cast holds because code 1 only comes from a Footer type.
                    ItemViewHolder(
                        FooterBinding(
                            view as ConstraintLayout,
                            journeyDetailDuration,
                            journeyDetailFeedback,
                            journeyDetailShare
                        ), this.viewType as HeaderFooterViewType.Footer)
                }

                else -> error("Unsupported view type for single view adapter")
            }
        }

    /**
     * onCreateViewHolder passes the same view as both root and listItem.
     */
    class HeaderBinding(private val rootView: EosUiListItem, val listItem: EosUiListItem) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    class FooterBinding(
        private val rootView: ConstraintLayout,
        val journeyDetailDuration: EosUiBadgeDouble,
        val journeyDetailFeedback: EosUiButton,
        val journeyDetailShare: EosUiButton
    ) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    class HeaderViewHolder(val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The short localized time style is fixed when the holder is created.
         */
        val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
    }

    /**
     * Each click method forwards to a lambda on actions and discards any result.
     */
    class ItemViewHolder(val binding: FooterBinding, private val actions: HeaderFooterViewType.Footer) :
        RecyclerView.ViewHolder(binding.root) {
        fun onFeedbackClick() {
            actions.onFeedbackClick()
        }

        fun onShareClick() {
            actions.onShareClick()
        }

        /**
         * A long click on the duration switches between the simple and the full view.
         */
        fun onDurationLongClick(): Boolean {
            actions.onDurationLongClick()
            return true
        }
    }
}

/**
 * Header shows the journey summary row; Footer the duration, share and feedback row with its
 * actions.
 */
sealed class HeaderFooterViewType {
    /**
     * The returned value is the RecyclerView view type that onCreateViewHolder switches on.
     */
    abstract fun code(): Int

    object Header : HeaderFooterViewType() {
        override fun code(): Int = 0
    }

    /**
     * The Footer holds the callbacks for the footer row's share, feedback and duration long-press
     * actions.
     */
    class Footer(
        val onShareClick: () -> Any?,
        val onFeedbackClick: () -> Any?,
        val onDurationLongClick: () -> Unit
    ) : HeaderFooterViewType() {
        override fun code(): Int = 1
    }
}
