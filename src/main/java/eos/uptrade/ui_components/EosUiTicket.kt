/*
 * A themed FrameLayout that inflates a ticket card layout and recolors it according to a
 * TicketState. The ticket type is fixed from XML attributes during construction. Changing
 * ticketState runs one fixed chain of private update methods, which rebuild the card background
 * and retint the texts, avatar, progressbar and stack views from theme attributes. The avatar
 * shows either the caller's avatarData or a per-state icon, and updateAvatarState decides which.
 * The init block must set ticketType before ticketState, because the ticketState setter reads
 * ticketType to choose the progressbar type.
 */
package eos.uptrade.ui_components

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import eos.uptrade.ui_components.utility.getFraction as fraction
import eos.uptrade.ui_components.utility.getColorStateListFromAttr as resolveColorStateListAttr

/**
 * This ticket composite allows the user to view data about their tickets. There are
 * multiple variants to be chosen from, via [TicketType]
 *
 * In addition to variations, there are also different visual states in which the ticket live in.
 * This can be set via [TicketState]
 */
class EosUiTicket @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.eosUiTicketStyle
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class TicketState {
        ACTIVE, EXPIRING, BUY_AGAIN, DOWNLOAD_FAILED, DOWNLOADING, UPCOMING, IN_USE_ON_OTHER_DEVICE, TRANSFER_FAILED
    }

    enum class TicketType {
        SINGLE, GROUP, CREDIT
    }

    private val ticketView: View
    private val headlineView: TextView
    private val subtitleView: TextView
    private val progressbar: EosUiProgressbar
    private val progressbarTextView: TextView
    private val avatar: EosUiAvatar
    private val stackTop: View
    private val stackBottom: View

    private val cardElevation: Float
    private val cardRadius: Float

    /**
     * The equality check skips redundant refreshes. In the DOWNLOADING, DOWNLOAD_FAILED,
     * IN_USE_ON_OTHER_DEVICE and TRANSFER_FAILED states, the value is stored but the avatar keeps
     * showing the state icon until the state changes back to ACTIVE, EXPIRING, BUY_AGAIN or
     * UPCOMING.
     */
    var avatarData: AvatarData = AvatarData.Icon(null)
    set(value) {
        if (field != value) {
            field = value
            updateAvatarState()
        }
    }

    /**
     * The type of the ticket, see [TicketType]
     */
    var ticketType: TicketType = TicketType.SINGLE
        /**
         * Only assigned in init from the eosUiTicketType attribute, so a ticket cannot change type
         * after construction.
         */
        private set

    /**
     * The state of the ticket, see [TicketState]
     */
    var ticketState: TicketState = TicketState.UPCOMING
        set(value) {
            // Assigning the same state again still reruns every update below, so this setter
            // doubles as a full restyle.
            field = value
            // Runs first because it replaces ticketView's background with a MaterialShapeDrawable,
            // which updateTicketBackgroundColor then casts and fills.
            updateTicketBackground()
            if (field == TicketState.DOWNLOADING) {
                // indeterminate progressbar while downloading
                progressbar.type = 1
            } else {
                // Any progressType a caller set earlier is overwritten here on every state change,
                // for example a GROUP ticket is reset to 0 and a CREDIT ticket to 2.
                progressbar.type = ticketType.toProgressbarType()
            }
            updateTextAppearance()
            updateTextColor()
            updateAvatarBackgroundColor()
            updateAvatarState()
            updateAvatarDrawableColor()
            updateProgressbarColor()
            updateStackColor()
        }

    /**
     * A null assignment is stored but leaves the stack views unchanged. Init calls setupStack
     * directly rather than this setter, so after inflation this field still reads false whatever
     * the eosUiTicketStack attribute says.
     */
    var hasTicketStack: Boolean? = false
        set(value) {
            if (value != null) {
                setupStack(value)
            }
            field = value
        }

    var downloadingIcon: Drawable? = null
        set(value) {
            // Each state icon setter refreshes the avatar only when the current state displays
            // that icon; otherwise the drawable is just kept for a later state change.
            field = value
            if (ticketState == TicketState.DOWNLOADING) {
                updateAvatarState()
            }
        }

    var downloadFailedIcon: Drawable? = null
        set(value) {
            field = value
            if (ticketState == TicketState.DOWNLOAD_FAILED) {
                updateAvatarState()
            }
        }

    var inUseOnOtherDeviceIcon: Drawable? = null
        set(value) {
            field = value
            if (ticketState == TicketState.IN_USE_ON_OTHER_DEVICE) {
                updateAvatarState()
            }
        }

    var transferFailedIcon: Drawable? = null
        set(value) {
            field = value
            if (ticketState == TicketState.TRANSFER_FAILED) {
                updateAvatarState()
            }
        }

    var headlineText: CharSequence?
        get() = headlineView.text
        set(value) {
            headlineView.text = value
        }

    var subtitleText: CharSequence?
        get() = subtitleView.text
        set(value) {
            subtitleView.text = value
        }

    var subtitleMaxLines: Int
        get() = subtitleView.maxLines
        set(value) {
            subtitleView.maxLines = value
        }

    var subtitleMinLines: Int
        get() = subtitleView.minLines
        set(value) {
            subtitleView.minLines = value
        }

    var progressbarText: CharSequence?
        get() = progressbarTextView.text
        set(value) {
            progressbarTextView.text = value
        }

    var progress: Int
        get() = progressbar.progress
        set(value) {
            progressbar.progress = value
        }

    var progressMaximum: Int
        get() = progressbar.maximum
        set(value) {
            progressbar.maximum = value
        }

    @EosUiProgressbar.ProgressbarType
    var progressType: Int
        get() = progressbar.type
        set(value) {
            progressbar.type = value
        }

    /**
     * Enables or disables the ticket together with its avatar and progressbar and dims it when disabled
     */
    override fun setEnabled(enabled: Boolean) {
        // View.setEnabled does not cascade to child views, so the avatar and progressbar are
        // switched explicitly.
        super.setEnabled(enabled)
        avatar.isEnabled = enabled
        progressbar.isEnabled = enabled
        // The dimming is applied through alpha on the whole view, with the two alpha values taken
        // from fraction resources.
        alpha = context.fraction(
            if (enabled) {
                R.fraction.eos_ui_alpha_enabled
            } else {
                R.fraction.eos_ui_alpha_disabled
            }
        )
    }

    /**
     * Returns the avatar of the ticket
     */
    fun getAvatar(): EosUiAvatar {
        return avatar
    }

    /**
     * Returns the progressbar of the ticket
     */
    fun getProgressbar(): EosUiProgressbar {
        return progressbar
    }

    private fun dimensionFromAttribute(context: Context, attr: Int): Float {
        // Reads a dimension from the current theme, not from the view's XML attributes, and yields
        // 0 when the theme does not define the attribute.
        val typedArray = context.obtainStyledAttributes(intArrayOf(attr))
        // The pixel size is rounded to a whole number, so the returned Float never has a
        // fractional part.
        val value = typedArray.getDimensionPixelSize(0, 0)
        typedArray.recycle()
        return value.toFloat()
    }

    // stepped progressbar for credit tickets, determinate otherwise
    private fun TicketType.toProgressbarType(): Int = when (this) {
        TicketType.CREDIT -> 2
        else -> 0
    }

    private fun setupStack(hasStack: Boolean) {
        // Both stack layers are always shown or hidden together.
        stackTop.visibility = if (hasStack) VISIBLE else GONE
        stackBottom.visibility = if (hasStack) VISIBLE else GONE

        // Each layer is inset by the card radius so it peeks out under the rounded card. With a
        // radius of 16 px, the top layer is inset 16 px and the bottom layer 32 px on each side.
        val stackMargin = cardRadius.toInt()
        val stackTopLayoutParams = stackTop.layoutParams as MarginLayoutParams
        stackTopLayoutParams.rightMargin = stackMargin
        stackTopLayoutParams.leftMargin = stackMargin
        stackTop.layoutParams = stackTopLayoutParams
        // Elevations step down below the card: with a card elevation of 10, the top layer gets 6
        // and the bottom layer 3, which keeps the layers drawn beneath the card.
        stackTop.elevation = (cardElevation * 0.6).toFloat()

        val stackBottomLayoutParams = stackBottom.layoutParams as MarginLayoutParams
        stackBottomLayoutParams.rightMargin = stackMargin * 2
        stackBottomLayoutParams.leftMargin = stackMargin * 2
        stackBottom.layoutParams = stackBottomLayoutParams
        stackBottom.elevation = (cardElevation * 0.3).toFloat()
    }

    private fun updateAvatarBackgroundColor() {
        // The background colors used here are theme attributes resolved at call time, so a theme
        // change is picked up on the next state assignment.
        val avatarBackgroundColorRes = when (ticketState) {
            TicketState.ACTIVE -> R.attr.eosUiColorSuccessContainer
            TicketState.EXPIRING -> R.attr.eosUiColorWarningContainer
            TicketState.DOWNLOAD_FAILED -> R.attr.eosUiColorError
            TicketState.IN_USE_ON_OTHER_DEVICE -> R.attr.eosUiColorGrey300
            TicketState.TRANSFER_FAILED -> R.attr.eosUiColorGrey300
            else -> R.attr.eosUiColorPrimary100
        }

        avatar.setBackgroundTintColorStateList(context.resolveColorStateListAttr(avatarBackgroundColorRes))
    }

    private fun updateAvatarDrawableColor() {
        val iconColorRes = when (ticketState) {
            TicketState.ACTIVE -> R.attr.eosUiColorSuccess
            TicketState.EXPIRING -> R.attr.eosUiColorWarning
            TicketState.DOWNLOAD_FAILED -> R.attr.eosUiColorWhite
            TicketState.IN_USE_ON_OTHER_DEVICE -> R.attr.eosUiColorWhite
            TicketState.TRANSFER_FAILED -> R.attr.eosUiColorWhite
            else -> R.attr.eosUiColorPrimary
        }

        val iconColor = context.resolveColorStateListAttr(iconColorRes)
        avatar.iconTintColorStateList = iconColor
        // When the icon color attribute resolves to null, the initials fall back to white while
        // the icon tint is cleared to null.
        avatar.setInitialsTextColor(iconColor ?: ColorStateList.valueOf(Color.WHITE))
    }

    private fun updateAvatarState() {
        // This when lists every TicketState without an else branch, so adding a new state will not
        // compile until it is mapped here.
        avatar.avatarData = when (ticketState) {
            TicketState.DOWNLOAD_FAILED -> AvatarData.Icon(downloadFailedIcon)
            TicketState.DOWNLOADING -> AvatarData.Icon(downloadingIcon)
            TicketState.IN_USE_ON_OTHER_DEVICE -> AvatarData.Icon(inUseOnOtherDeviceIcon)
            TicketState.TRANSFER_FAILED -> AvatarData.Icon(transferFailedIcon)
            TicketState.ACTIVE,
            TicketState.EXPIRING,
            TicketState.BUY_AGAIN,
            TicketState.UPCOMING -> avatarData
        }
    }

    private fun updateProgressbarColor() {
        // Two separate mappings because the track and the filled part differ: for UPCOMING, for
        // example, the track falls to the else branch (grey 500) and the tint is also grey 500.
        val progressbarBackgroundColor = when (ticketState) {
            TicketState.ACTIVE -> R.attr.eosUiColorSuccessContainer
            TicketState.EXPIRING -> R.attr.eosUiColorWarningContainer
            TicketState.BUY_AGAIN -> R.attr.colorPrimary
            TicketState.DOWNLOAD_FAILED -> R.attr.eosUiColorError
            TicketState.IN_USE_ON_OTHER_DEVICE -> R.attr.eosUiColorGrey300
            TicketState.TRANSFER_FAILED -> R.attr.eosUiColorGrey300
            else -> R.attr.eosUiColorGrey500
        }

        val progressTint = when (ticketState) {
            TicketState.ACTIVE -> R.attr.eosUiColorOnSuccessContainer
            TicketState.EXPIRING -> R.attr.eosUiColorOnWarningContainer
            TicketState.UPCOMING -> R.attr.eosUiColorGrey500
            TicketState.DOWNLOAD_FAILED -> R.attr.eosUiColorError
            TicketState.IN_USE_ON_OTHER_DEVICE -> R.attr.eosUiColorGrey300
            TicketState.TRANSFER_FAILED -> R.attr.eosUiColorGrey300
            else -> R.attr.colorPrimary
        }

        progressbar.progressBackgroundTintList = context.resolveColorStateListAttr(progressbarBackgroundColor)
        progressbar.progressTintList = context.resolveColorStateListAttr(progressTint)
    }

    private fun updateStackColor() {
        val stackTopColorRes = when (ticketState) {
            TicketState.ACTIVE -> R.attr.eosUiColorSuccessStackTop
            TicketState.EXPIRING -> R.attr.eosUiColorWarningStackTop
            else -> R.attr.eosUiColorGrey500
        }
        val stackTopColor = context.resolveColorStateListAttr(stackTopColorRes)
        // The layout must give both stack views GradientDrawable backgrounds, otherwise these
        // casts throw ClassCastException.
        val stackTopShape = stackTop.background as GradientDrawable
        stackTopShape.color = stackTopColor

        val stackBottomColorRes = when (ticketState) {
            TicketState.ACTIVE -> R.attr.eosUiColorSuccessStackBottom
            TicketState.EXPIRING -> R.attr.eosUiColorWarningStackBottom
            else -> R.attr.eosUiColorGrey400
        }
        val stackBottomColor = context.resolveColorStateListAttr(stackBottomColorRes)
        val stackBottomShape = stackBottom.background as GradientDrawable
        stackBottomShape.color = stackBottomColor
    }

    private fun updateTextAppearance() {
        @StyleRes val progressbarTextAppearance = when (ticketState) {
            TicketState.BUY_AGAIN -> R.style.EosUiTextAppearance_CTA4
            TicketState.DOWNLOAD_FAILED -> R.style.EosUiTextAppearance_CTA4
            TicketState.IN_USE_ON_OTHER_DEVICE -> R.style.EosUiTextAppearance_CTA4
            else -> R.style.EosUiTextAppearance_Body4
        }
        // Applying a text appearance can reset caps settings, so all-caps is switched off
        // afterwards to keep the text's own casing.
        progressbarTextView.setTextAppearance(progressbarTextAppearance)
        progressbarTextView.isAllCaps = false
    }

    private fun updateTextColor() {
        // Headline and subtitle always share one color; the progressbar text has its own mapping
        // with a secondary color for the action-like states.
        val headlineSubtitleColor = when (ticketState) {
            TicketState.ACTIVE -> R.attr.eosUiColorWhite
            TicketState.EXPIRING -> R.attr.eosUiColorWhite
            else -> R.attr.eosUiColorFontPrimary
        }
        val progressbarColor = when (ticketState) {
            TicketState.ACTIVE -> R.attr.eosUiColorWhite
            TicketState.EXPIRING -> R.attr.eosUiColorWhite
            TicketState.BUY_AGAIN -> R.attr.colorSecondary
            TicketState.DOWNLOAD_FAILED -> R.attr.colorSecondary
            TicketState.IN_USE_ON_OTHER_DEVICE -> R.attr.colorSecondary
            else -> R.attr.eosUiColorFontPrimary
        }
        headlineView.setTextColor(context.resolveColorStateListAttr(headlineSubtitleColor))
        subtitleView.setTextColor(context.resolveColorStateListAttr(headlineSubtitleColor))
        progressbarTextView.setTextColor(context.resolveColorStateListAttr(progressbarColor))
    }

    private fun updateTicketBackground() {
        // The same edge treatment is used for both side edges, giving the card a symmetric
        // outline.
        val cornerSize = EosUiTicketShape(60f, 0f, 30f, 0f)
        val shapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setAllCornerSizes(cardRadius)
            .setLeftEdge(cornerSize)
            .setRightEdge(cornerSize)
            .build()
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            // This white fill is only a starting value; updateTicketBackgroundColor replaces it
            // before the method returns.
            setFillColor(resources.getColorStateList(R.color.eos_ui_white, context.theme))
            elevation = cardElevation
            when (ticketState) {
                TicketState.ACTIVE,
                TicketState.EXPIRING -> strokeWidth = 0f
                else -> {
                    // Night mode is read from the configuration at call time. ACTIVE and EXPIRING
                    // never get a border, and other states get a 2 px border only in light mode.
                    if (context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                        strokeWidth = 0f
                    } else {
                        strokeWidth = DISABLED_TICKET_STROKE_WIDTH
                        strokeColor = resources.getColorStateList(R.color.eos_ui_ticket_inactive_border, context.theme)
                    }
                }
            }
        }

        ticketView.background = shapeDrawable
        // The view's own elevation is set as well as the drawable's, because the view elevation
        // drives the shadow the system draws.
        ticketView.elevation = cardElevation

        updateTicketBackgroundColor()
    }

    private fun updateTicketBackgroundColor() {
        val cardBackgroundColorRes = when (ticketState) {
            TicketState.ACTIVE -> R.attr.eosUiColorSuccess
            TicketState.EXPIRING -> R.attr.eosUiColorWarning
            else -> R.attr.eosUiColorGrey600
        }
        val cardBackgroundColor = context.resolveColorStateListAttr(cardBackgroundColorRes)
        // Safe only after updateTicketBackground has installed the MaterialShapeDrawable, which is
        // the only caller.
        val cardBackground = ticketView.background as MaterialShapeDrawable

        cardBackground.fillColor = cardBackgroundColor
    }

    companion object {
        private const val DISABLED_TICKET_STROKE_WIDTH = 2f
    }

    init {
        // Inflates the layout into this FrameLayout, so the findViewById calls below look up the
        // layout's child views by id.
        View.inflate(context, R.layout.eos_ui_ticket, this)

        // A missing id in the layout fails here with a NullPointerException at construction.
        ticketView = findViewById<View>(R.id.eos_ui_ticket)!!
        headlineView = findViewById<TextView>(R.id.eos_ui_ticket_headline)!!
        subtitleView = findViewById<TextView>(R.id.eos_ui_ticket_subtitle)!!
        progressbar = findViewById<EosUiProgressbar>(R.id.eos_ui_ticket_progressbar)!!
        progressbarTextView = findViewById<TextView>(R.id.eos_ui_ticket_progressbar_text)!!
        avatar = findViewById<EosUiAvatar>(R.id.eos_ui_ticket_avatar)!!
        stackTop = findViewById<View>(R.id.eos_ui_ticket_stack_top)!!
        stackBottom = findViewById<View>(R.id.eos_ui_ticket_stack_bottom)!!

        // Turned off so the card's shadow and the stack layers below it can draw outside the child
        // bounds.
        clipChildren = false
        clipToPadding = false

        // The corner radius read here also sets the stack margins in setupStack.
        cardElevation = dimensionFromAttribute(context, R.attr.eosUiDimButtonElevation)
        cardRadius = dimensionFromAttribute(context, R.attr.eosUiDimTicketCornerRadius)

        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.EosUiTicket,
            defStyleAttr,
            0
        )

        headlineText = styledAttributes.getText(R.styleable.EosUiTicket_eosUiTicketHeadline)
        subtitleText = styledAttributes.getText(R.styleable.EosUiTicket_eosUiTicketSubtitle)
        progressbarText = styledAttributes.getText(R.styleable.EosUiTicket_eosUiTicketProgressbarText)

        // Precedence: image drawable, then initials string, then icon drawable, then the default
        // person icon resource when none of the three attributes is set.
        avatarData = styledAttributes.getDrawable(R.styleable.EosUiTicket_eosUiTicketAvatarImage)
            ?.let { drawable ->
                AvatarData.Image(drawable)
            }
            ?: styledAttributes.getString(R.styleable.EosUiTicket_eosUiTicketAvatarInitials)
                ?.let { initials ->
                    AvatarData.Initials(initials)
                }
            ?: styledAttributes.getDrawable(R.styleable.EosUiTicket_eosUiTicketAvatarIcon)
                ?.let { icon ->
                    AvatarData.Icon(icon)
                }
                ?: AvatarData.IconRes(R.drawable.eos_ui_ic_person)

        downloadingIcon = styledAttributes.getDrawable(R.styleable.EosUiTicket_eosUiTicketIconDownloading)
        downloadFailedIcon = styledAttributes.getDrawable(R.styleable.EosUiTicket_eosUiTicketIconDownloadFailed)
        inUseOnOtherDeviceIcon = styledAttributes.getDrawable(R.styleable.EosUiTicket_eosUiTicketIconInUseOfOtherDevice)
        transferFailedIcon = styledAttributes.getDrawable(R.styleable.EosUiTicket_eosUiTicketIconTransferFailed)

        // The integer attribute is used directly as an enum ordinal, so only 0 to 2 are valid; any
        // other value throws ArrayIndexOutOfBoundsException.
        ticketType = TicketType.values()[styledAttributes.getInteger(R.styleable.EosUiTicket_eosUiTicketType, 0)]
        progressType = ticketType.toProgressbarType()
        progress = styledAttributes.getInt(R.styleable.EosUiTicket_eosUiTicketProgress, 0)
        // CREDIT tickets take their maximum from the stepped-steps attribute (default 10); the
        // others use android:max (default 100).
        progressMaximum = when (ticketType) {
            TicketType.CREDIT -> styledAttributes.getInt(
                R.styleable.EosUiTicket_eosUiProgressbarSteppedMaxSteps, 10
            )
            else -> styledAttributes.getInt(R.styleable.EosUiTicket_android_max, 100)
        }

        // Assigned after ticketType and the icons so the setter's full restyle sees them all. The
        // attribute default 0 maps to ACTIVE, not to the field's UPCOMING.
        ticketState = TicketState.values()[styledAttributes.getInteger(R.styleable.EosUiTicket_eosUiTicketState, 0)]
        // Called directly rather than via hasTicketStack, and after the state styling, so the
        // stack colors are set before the layers are first shown.
        setupStack(styledAttributes.getBoolean(R.styleable.EosUiTicket_eosUiTicketStack, false))

        styledAttributes.recycle()
    }
}
