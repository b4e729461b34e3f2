/*
 * Displays one station search result and switches between an animated loading placeholder and the
 * station content. The public properties are the input: each setter stores its value and pushes it
 * straight into the inflated views, hiding the subtitle, badge or signet row when there is nothing
 * to show. The init block inflates the layout and finds every child view before applying the XML
 * attributes through those same setters, which depend on the views. highlightText colours the
 * headline characters that match the query in order, so it must be set after headlineText.
 */
package eos.uptrade.ui_components

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import eos.uptrade.ui_components.utility.dimensionFromAttribute as getDimensionPixelSizeFromAttr
import eos.uptrade.ui_components.utility.getFraction as getFloatFraction
import eos.uptrade.ui_components.utility.colorFromAttr as resolveColorAttr
import java.util.regex.Pattern

class EosUiStationSearchResult @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.eosUiStationSearchResultStyle,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val loadingView: ConstraintLayout
    private val loadingHeadline: View
    private val loadingSignets: View
    private val loadingDistance: View
    private val stationView: ConstraintLayout
    private val headlineTv: TextView
    private val subtitleTv: TextView
    private val signetContainer: LinearLayout
    private val badge: EosUiBadge

    // Signet types accepted by [signets]
    companion object EosUiSignets {
        const val BUS = 0
        const val TRAM = 1
        const val U_BAHN = 2
        const val S_BAHN = 3
        const val RE = 4
        const val ICE = 5
    }


    /**
     * Defaults to true, so a newly created view shows the placeholder until isLoading is set to
     * false.
     */
    var isLoading: Boolean = true
        set(value) {
            field = value
            setLoadingState(value)
        }

    var headlineText: CharSequence? = ""
        set(value) {
            field = value
            headlineTv.text = value
        }

    var subtitleText: CharSequence? = ""
        set(value) {
            field = value
            subtitleTv.text = value
            subtitleTv.isVisible = !(value.isNullOrEmpty())
        }

    /**
     * The headline is read at the moment this is set. Assigning headlineText later writes plain
     * text again and drops the highlight.
     */
    var highlightText: CharSequence? = ""
        set(value) {
            field = value
            highlightStationChars(value ?: "")
        }

    var distanceText: CharSequence? = ""
        set(value) {
            field = value
            setBadgeText(value)
        }

    /**
     * signets and signetDrawables both rebuild the same container, so whichever is assigned last
     * replaces the icons of the other.
     */
    var signets: List<Int> = listOf()
        set(value) {
            field = value
            updateSignets(value)
        }

    var signetDrawables: List<Drawable> = mutableListOf()
        set(value) {
            field = value
            updateSignetDrawables(value)
        }

    init {
        // Property initializers store the empty list without running the setter. Reassigning it
        // below, after signetContainer is found, runs updateSignets and hides the empty container.
        val signets = signets
        val a = context.obtainStyledAttributes(attrs, R.styleable.EosUiStationSearchResult, defStyleAttr, 0)
        try {
            View.inflate(context, R.layout.eos_ui_station_search_result, this)
            loadingView = findViewById<ConstraintLayout>(R.id.eos_ui_station_result_loading)!!
            loadingHeadline = findViewById<View>(R.id.eos_ui_station_result_loading_headline)!!
            loadingSignets = findViewById<View>(R.id.eos_ui_station_result_loading_signets)!!
            loadingDistance = findViewById<View>(R.id.eos_ui_station_result_loading_distance)!!
            stationView = findViewById<ConstraintLayout>(R.id.eos_ui_station_result)!!
            headlineTv = findViewById<TextView>(R.id.eos_ui_station_result_headline)!!
            subtitleTv = findViewById<TextView>(R.id.eos_ui_station_result_subtitle)!!
            signetContainer = findViewById<LinearLayout>(R.id.eos_ui_station_result_signet_container)!!
            badge = findViewById<EosUiBadge>(R.id.eos_ui_station_result_badge)!!

            headlineText = a.getString(R.styleable.EosUiStationSearchResult_eosUiStationHeadline)
            subtitleText = a.getString(R.styleable.EosUiStationSearchResult_eosUiStationSubtitle)
            distanceText = a.getString(R.styleable.EosUiStationSearchResult_eosUiBadgeText)
            // A missing attribute means loading, and this setter also starts the placeholder
            // animations.
            isLoading = a.getBoolean(R.styleable.EosUiStationSearchResult_eosUiIsLoading, true)
            this.signets = signets
        } finally {
            a.recycle()
        }
    }

    /**
     * Whitespace is removed from the query, then the headline is scanned once, matching query
     * characters in order and ignoring case; each match is appended with a coloured span. Example:
     * headline Hauptbahnhof with query h bf highlights the leading H, the first b and the final f.
     * Once a query character finds no match, no later query characters can be highlighted.
     */
    private fun highlightStationChars(text: CharSequence) {
        val spacePattern = Pattern.compile("\\s")
        val textWithoutSpaces = spacePattern.matcher(text).replaceAll("")

        if (!headlineText.isNullOrBlank() && !textWithoutSpaces.isBlank()) {
            val spannable = SpannableStringBuilder()
            var textHighlightPosition = 0
            val textToHighlight: String = textWithoutSpaces
            val highlightColor = context.resolveColorAttr(R.attr.eosUiColorPrimary)

            for (character in headlineText!!) {
                if (textToHighlight.length > textHighlightPosition) {
                    if (character.equals(textToHighlight.substring(textHighlightPosition)[0], true)) {
                        textHighlightPosition++
                        spannable.setSpan(ForegroundColorSpan(highlightColor), spannable.length, spannable.append(character).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else {
                        spannable.append(character)
                    }
                } else spannable.append(character)
            }
            headlineTv.text = spannable
        } else {
            // A blank query or an empty headline shows the headline without any spans.
            headlineTv.text = headlineText
        }
    }

    private fun setBadgeText(text: CharSequence?) {
        // When hidden, the badge keeps whatever text it last showed.
        badge.isVisible = !text.isNullOrBlank()
        if (!text.isNullOrBlank())
            badge.text = text
    }

    private fun setLoadingState(boolean: Boolean) {
        loadingView.isVisible = boolean
        stationView.isVisible = !boolean

        when (boolean) {
            true -> {
                startAnimation(loadingHeadline)
                startAnimation(loadingSignets)
                startAnimation(loadingDistance)
            }
            false -> {
                stopAnimation(loadingHeadline)
                stopAnimation(loadingSignets)
                stopAnimation(loadingDistance)
            }
        }
    }

    /**
     * The cast requires each placeholder's background to be an AnimationDrawable, otherwise it
     * throws ClassCastException. Fade durations are in milliseconds.
     */
    private fun startAnimation(view: View) {
        (view.background as AnimationDrawable).apply {
            setEnterFadeDuration(2000)
            setExitFadeDuration(4000)
            start()
        }
    }

    private fun stopAnimation(view: View) {
        (view.background as AnimationDrawable).stop()
    }

    /**
     * Each icon gets a right margin taken from a theme dimension attribute, and its drawable is
     * set as the background.
     */
    private fun updateSignetDrawables(signets: List<Drawable>) {
        signetContainer.removeAllViews()
        signetContainer.isVisible = signets.isNotEmpty()

        if (signets.isNotEmpty())
            signets.forEach { drawable ->
                ImageView(context, null, R.attr.eosUiStationSearchResultSignetStyle).let {
                    it.layoutParams = ViewGroup.MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        val margin = context.getDimensionPixelSizeFromAttr(R.attr.eosUiDimStationSearchResultSignetMarginEnd).toInt()
                        setMargins(0, 0, margin, 0)
                    }
                    it.background = drawable
                    signetContainer.addView(it)
                }
            }
    }

    private fun updateSignets(signets: List<Int>) {
        signetContainer.removeAllViews()
        signetContainer.isVisible = signets.isNotEmpty()

        signets.forEach {
            var int = it
            // Values other than the six constants are used unchanged as drawable resource IDs.
            when (it) {
                BUS -> int = R.drawable.eos_ui_ic_signet_bus
                TRAM -> int = R.drawable.eos_ui_ic_signet_tram
                U_BAHN -> int = R.drawable.eos_ui_ic_transport_subway
                S_BAHN -> int = R.drawable.eos_ui_ic_signet_sbahn
                RE -> int = R.drawable.eos_ui_ic_signet_re
                ICE -> int = R.drawable.eos_ui_ic_signet_ice
            }
            ImageView(context, null, R.attr.eosUiStationSearchResultSignetStyle).let {
                it.layoutParams = ViewGroup.MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    val margin = context.getDimensionPixelSizeFromAttr(R.attr.eosUiDimStationSearchResultSignetMarginEnd).toInt()
                    setMargins(0, 0, margin, 0)
                }
                it.background = ContextCompat.getDrawable(context, int)
                signetContainer.addView(it)
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        when (enabled) {
            // Opacity comes from fraction resources, which dims the whole result when disabled.
            true -> alpha = context.getFloatFraction(R.fraction.eos_ui_alpha_enabled)
            false -> alpha = context.getFloatFraction(R.fraction.eos_ui_alpha_disabled)
        }
    }
}
