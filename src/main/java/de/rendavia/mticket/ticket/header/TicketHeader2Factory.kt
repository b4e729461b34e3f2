/*
 * Builds the view tree for a ticket header from a template. createTicketHeaderLayout picks the
 * header layout that fits the ticket's current state and stacks one horizontal row per template
 * row in a vertical LinearLayout. Each row gets one view per column, and the column's content type
 * decides which kind of view is built. Row and header backgrounds are painted from color or
 * gradient contents, and column widths are percentages that become layout weights. If a column's
 * view cannot be built, the error is logged, stored as a failure log message and the column is
 * left out, so the rest of the header still renders.
 */
package de.rendavia.mticket.ticket.header

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import de.rendavia.mticket.common.GraphicUtils
import de.rendavia.mticket.common.LogCat
import de.rendavia.mticket.di.product.MainComponentLocator
import de.rendavia.mticket.helper.EosViewUtils
import de.rendavia.mticket.model.KeyValueParam
import de.rendavia.mticket.model.log.LogMessage
import de.rendavia.mticket.model.ticket.BaseTicketMeta
import de.rendavia.mticket.model.ticket.BaseTicketTemplate
import de.rendavia.mticket.model.ticket.TicketHeader2
import de.rendavia.mticket.model.ticket.TicketHeaderAnimationParamsCircular
import de.rendavia.mticket.model.ticket.TicketHeaderAnimationParamsLinear
import de.rendavia.mticket.model.ticket.TicketHeaderContent
import de.rendavia.mticket.model.ticket.TicketHeaderContentAnalogClock
import de.rendavia.mticket.model.ticket.TicketHeaderContentColor
import de.rendavia.mticket.model.ticket.TicketHeaderContentCountDown
import de.rendavia.mticket.model.ticket.TicketHeaderContentCountUp
import de.rendavia.mticket.model.ticket.TicketHeaderContentGradient
import de.rendavia.mticket.model.ticket.TicketHeaderContentImage
import de.rendavia.mticket.model.ticket.TicketHeaderContentImageAnimated
import de.rendavia.mticket.model.ticket.TicketHeaderContentImageGyroscope
import de.rendavia.mticket.model.ticket.TicketHeaderContentSecurityDots
import de.rendavia.mticket.model.ticket.TicketHeaderContentText
import de.rendavia.mticket.model.ticket.TicketHeaderRow
import de.rendavia.mticket.model.ticket.ticketstate.TicketState
import de.rendavia.mticket.view.clock.TickeosTicketClock
import de.rendavia.mticket.view.ticket.AcceleratorView
import de.rendavia.mticket.view.ticket.AnimationView
import de.rendavia.mticket.view.ticket.BorderedTextView
import de.rendavia.mticket.view.ticket.CircularAnimationView
import de.rendavia.mticket.view.ticket.CountDownView
import de.rendavia.mticket.view.ticket.CountUpView
import de.rendavia.mticket.view.ticket.LinearAnimationView
import de.rendavia.mticket.view.ticket.SecurityDotsView
import de.rendavia.mticket.view.ticket.StrokeBorderStrategy

import eos.DrawableIds

/**
 * Holds no mutable state; each call builds fresh views from its arguments.
 */
internal object TicketHeader2Factory {
    const val TAG = "TicketHeaderFactory"
    private const val SECONDS_TO_MILLIS = 1000L
    /**
     * Error code attached to stored log messages when a column view fails to build.
     */
    private const val CODE_TICKET_DISPLAY_FAILURE = "ticket_display_failure"
    /**
     * Looks the key up in the template's map of base64 image strings. A missing key logs an error
     * and returns the bundled fallback pixel drawable. A key that is present but mapped to null
     * returns null.
     */
    private fun getDrawable(key: String, context: Context, images: Map<String, String>): Drawable? {
        var disPlayedImage: Drawable? = null
        if (images.containsKey(key)) {
            images[key]?.also {
                disPlayedImage = EosViewUtils.convertBase64ToDrawable(context, it)
            }
        } else {
            LogCat.e(
                TAG,
                "getDrawable(String): The image \"$key\" could not be found. Probably the TicketTemplate is configured wrong. Using \"fallback_pixel\" image."
            )
            disPlayedImage = ContextCompat.getDrawable(context, DrawableIds.eos_ms_fallback_pixel)
        }
        return disPlayedImage
    }

    /**
     * Only checks the widths: a total other than 100 is logged and the contents are returned
     * unchanged. Rendering still works because widths become relative weights, so widths 40 and 40
     * give each column half of the row.
     */
    private fun guardWidth(contents: Iterable<TicketHeaderContent>): Iterable<TicketHeaderContent> {
        val sum = contents.fold(0) { sum: Int, ticketHeaderContent: TicketHeaderContent ->
            sum + ticketHeaderContent.width
        }
        if (sum != 100) {
            LogCat.e(TAG, "TicketHeaderContent width does not add up to 100.")
        }
        return contents
    }

    /**
     * Only color and gradient contents paint a background; any other content type leaves the
     * view's background as it was.
     */
    private fun setBackground(view: ViewGroup, content: TicketHeaderContent) {
        when (content) {
            is TicketHeaderContentColor -> setBackgroundColor(
                view,
                content
            )

            is TicketHeaderContentGradient -> setGradient(view, content)
            else -> return
        }
    }

    private fun setBackgroundColor(view: ViewGroup, content: TicketHeaderContentColor) {
        val backgroundColor = GraphicUtils.parseColor(content.color)
        view.setBackgroundColor(backgroundColor)
    }

    /**
     * Returns null unless there are one to three colors, so four colors yield null and setGradient
     * then keeps the existing background. Any direction other than "horizontal" (case-insensitive)
     * gives a top-to-bottom gradient.
     */
    private fun fetchGradient(content: TicketHeaderContentGradient): GradientDrawable? {
        var gradientDrawable: GradientDrawable? = null
        val orientation =
            if (content.direction.equals("horizontal", ignoreCase = true)) GradientDrawable.Orientation.LEFT_RIGHT else GradientDrawable.Orientation.TOP_BOTTOM
        val colors = content.colors.size
        if (colors in 1..3) {
            val colorArray = IntArray(colors)
            for (i in 0 until colors) {
                colorArray[i] = GraphicUtils.parseColor(content.colors[i])
            }
            gradientDrawable = GradientDrawable(orientation, colorArray)
        }
        return gradientDrawable
    }

    private fun setGradient(view: ViewGroup, content: TicketHeaderContentGradient) {
        fetchGradient(content)?.also { view.background = it }
    }

    private fun styleTextView(view: TextView, content: TicketHeaderContentText) {
        // Text itself will already be set by one of the subclass create...View() functions, if needed
        val textColor = GraphicUtils.parseColor(content.color)
        view.setTextColor(textColor)
        view.textSize = content.size.toFloat()
        // Each setTypeface call overwrites the previous one, so the last matching check wins: bold
        // plus italic ends as BOLD_ITALIC through the third check.
        if (content.isBold) {
            view.setTypeface(null, Typeface.BOLD)
        }
        if (content.isItalic) {
            view.setTypeface(null, Typeface.ITALIC)
        }
        if (content.isBold && content.isItalic) {
            view.setTypeface(null, Typeface.BOLD_ITALIC)
        }

        // Vertically centered, horizontal alignment taken from the content
        var gravity = 0x10
        // Any alignment other than "center" or "right", including an unknown value, falls back to
        // START.
        gravity = gravity or (
                if (content.alignment.equals("center", ignoreCase = true)) {
                    Gravity.CENTER_HORIZONTAL
                } else if (content.alignment.equals("right", ignoreCase = true)) {
                    Gravity.END
                } else {
                    Gravity.START
                }
                )
        view.gravity = gravity
        // Forces a single line with a trailing ellipsis, so long texts or counters are cut off
        // rather than growing the row.
        view.isSingleLine = true
        view.setLines(1)
        view.ellipsize = TextUtils.TruncateAt.END
        setFadingAnimation(view, content.isIsfading, content.fadingDuration)
    }

    /**
     * Fades from invisible to fully visible and back forever, because REVERSE with INFINITE plays
     * every other cycle backwards. fadingDuration is in seconds, so 3 gives a 3000 ms fade each
     * way. Nothing happens when isFading is false.
     */
    private fun setFadingAnimation(view: TextView, isFading: Boolean, fadingDuration: Int) {
        if (isFading) {
            val animationTextView = AlphaAnimation(0.0f, 1.0f)
            animationTextView.duration = fadingDuration * SECONDS_TO_MILLIS
            animationTextView.startOffset = 20
            animationTextView.repeatMode = Animation.REVERSE
            animationTextView.repeatCount = Animation.INFINITE
            view.startAnimation(animationTextView)
        }
    }

    /**
     * The text is set before styling because styleTextView only formats the view and never sets
     * its text.
     */
    private fun createTextView(content: TicketHeaderContentText, context: Context): TextView {
        val strokeBorderStrategy =
            StrokeBorderStrategy(content.getBorderColor(), content.getBorderWidth())
        val textView: TextView = BorderedTextView(context, strokeBorderStrategy)
        textView.text = content.text
        styleTextView(textView, content)
        return textView
    }

    /**
     * The default end time of 0 applies only when a caller omits it; createTicketHeaderColumn
     * passes the ticket state's end time. Sharing styleTextView works because count-down content
     * is a text content.
     */
    private fun createCountDownView(
        content: TicketHeaderContentCountDown,
        context: Context,
        ticketEndTime: Long = 0
    ): AppCompatTextView {
        val newBorderStrategy =
            StrokeBorderStrategy(content.getBorderColor(), content.getBorderWidth())
        val countDownView =
            CountDownView(context, content, ticketEndTime, newBorderStrategy)
        styleTextView(countDownView, content)
        countDownView.resetHandler(true)
        return countDownView
    }

    /**
     * Receives warnTime and the ticket state's begin time from createTicketHeaderColumn and is
     * styled like any other text column.
     */
    private fun createCountUpView(
        content: TicketHeaderContentCountUp,
        context: Context,
        warnTime: Int = 0,
        ticketBeginTime: Long = 0
    ): AppCompatTextView {
        val newBorderStrategy =
            StrokeBorderStrategy(content.getBorderColor(), content.getBorderWidth())
        val countUpView =
            CountUpView(context, content, warnTime, ticketBeginTime, newBorderStrategy)
        styleTextView(countUpView, content)
        countUpView.resetHandler(true)
        return countUpView
    }

    private fun createColorView(content: TicketHeaderContentColor, context: Context): View {
        val colorView = View(context)
        val backgroundColor = GraphicUtils.parseColor(content.color)
        colorView.setBackgroundColor(backgroundColor)
        return colorView
    }

    /**
     * Unlike plain and animated images, the gyroscope image is decoded from the template's base64
     * images map rather than loaded from resources.
     */
    private fun createGyroscopeImageView(
        content: TicketHeaderContentImageGyroscope,
        context: Context,
        images: Map<String, String> = emptyMap()
    ): View {
        val drawable = getDrawable(content.key, context, images)
        return AcceleratorView(context, drawable)
    }

    /**
     * The key is parsed as a drawable resource id, so a non-numeric key throws
     * NumberFormatException, which createTicketHeaderColumn catches. Linear animation parameters
     * get a LinearAnimationView; any other parameters must be circular, as the cast requires.
     */
    private fun createAnimatedImageView(
        content: TicketHeaderContentImageAnimated,
        context: Context
    ): AnimationView {
        val disPlayedImage = ContextCompat.getDrawable(context, content.key.toInt())
        val animation = content.animation
        val animationView = if (animation is TicketHeaderAnimationParamsLinear) {
            LinearAnimationView(context).apply {
                setAnimationAndDrawable(animation, disPlayedImage)
            }
        } else {
            CircularAnimationView(context).apply {
                setAnimationAndDrawable(
                    animation as TicketHeaderAnimationParamsCircular,
                    disPlayedImage
                )
            }
        }
        return animationView
    }

    /**
     * The key is a drawable resource id. CENTER_CROP fills the column and crops the overflow while
     * keeping the aspect ratio.
     */
    private fun createImageView(content: TicketHeaderContentImage, context: Context): ImageView {
        val imageView = ImageView(context)
        imageView.setImageDrawable(ContextCompat.getDrawable(context, content.key.toInt()))
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    private fun createAnalogClockView(
        content: TicketHeaderContentAnalogClock,
        context: Context
    ): TickeosTicketClock {
        val color = GraphicUtils.parseColor(content.color)
        return TickeosTicketClock(context, color)
    }

    /**
     * Receives the row height exactly as given in the template, not converted to pixels.
     */
    private fun createSecurityDotsView(
        content: TicketHeaderContentSecurityDots,
        context: Context,
        height: Int
    ): SecurityDotsView {
        return SecurityDotsView(context, content, height)
    }

    /**
     * Dispatches on the content type, and the order matters. Count-down and count-up contents are
     * text contents, so they must be matched before the text branch or they would render as static
     * text. Content types that match no branch return null.
     */
    private fun createTicketHeaderColumn(
        content: TicketHeaderContent,
        context: Context,
        height: Int,
        ticketState: TicketState,
        warnTime: Int,
        images: Map<String, String>
    ): View? {
        var columnView: View? = null
        try {
            when (content) {
                is TicketHeaderContentCountDown -> {
                    columnView = createCountDownView(content, context, ticketState.end.time)
                }

                is TicketHeaderContentCountUp -> {
                    columnView = createCountUpView(content, context, warnTime, ticketState.begin.time)
                }

                is TicketHeaderContentText -> {
                    columnView = createTextView(content, context)
                }

                is TicketHeaderContentColor -> {
                    columnView = createColorView(content, context)
                }

                is TicketHeaderContentGradient -> {
                    columnView = createGradientView(content, context)
                }

                is TicketHeaderContentAnalogClock -> {
                    columnView = createAnalogClockView(content, context)
                }

                is TicketHeaderContentImage -> {
                    // Animated and gyroscope images are told apart inside the image branch; any
                    // other image content is a static resource image.
                    columnView = if (content is TicketHeaderContentImageAnimated) {
                        createAnimatedImageView(content, context)
                    } else if (content is TicketHeaderContentImageGyroscope) {
                        createGyroscopeImageView(content, context, images)
                    } else {
                        createImageView(content, context)
                    }
                }

                is TicketHeaderContentSecurityDots -> {
                    columnView = createSecurityDotsView(content, context, height)
                }
            }
        } catch (e: Exception) {
            // Any exception from building a column is contained here, so one bad column does not
            // break the whole header. The error is logged, stored as a ticket display failure
            // message, and null is returned so the row skips this column.
            val errorMessage =
                "Creation of view \"" + content.type + "\" for Ticket failed. " + e.javaClass.simpleName + ": " + e.message
            LogCat.e(TAG, "createView: $errorMessage")
            val logMessage = LogMessage(
                CODE_TICKET_DISPLAY_FAILURE, errorMessage,
                KeyValueParam("ticket_id", "")
            )
            MainComponentLocator.getMainComponent(context).logMessage.saveLogMessageCoroutine(
                logMessage
            )
        }
        return columnView
    }

    /**
     * Rows are horizontal LinearLayouts. The WRAP_CONTENT height set here is replaced by the
     * caller with the row's fixed height.
     */
    private fun createTicketHeaderRow(
        ticketHeaderRow: TicketHeaderRow,
        context: Context,
        ticketState: TicketState,
        warnTime: Int,
        images: Map<String, String>
    ): ViewGroup {
        val linearLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }

        // The row background is optional; without it the row has no background of its own.
        ticketHeaderRow.background?.also {
            setBackground(linearLayout, it)
        }

        val columns = ticketHeaderRow.columns

        for (column in guardWidth(columns)) {
            // View is null when the content type is not supported or its creation failed
            val view =
                createTicketHeaderColumn(column, context, ticketHeaderRow.height, ticketState, warnTime, images)
                    ?: continue

            // A zero width plus a weight of width/100 splits the row by percentage, so widths 25
            // and 75 give weights 0.25 and 0.75. Margins are given in dp and converted to pixels.
            val params = LinearLayout.LayoutParams(
                0,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                column.width / 100.0f
            ).apply {
                setMargins(
                    EosViewUtils.dpToPx(column.marginLeft),
                    EosViewUtils.dpToPx(column.marginTop),
                    EosViewUtils.dpToPx(column.marginRight),
                    EosViewUtils.dpToPx(column.marginBottom)
                )
            }

            view.layoutParams = params
            linearLayout.addView(view)
        }

        return linearLayout
    }

    /**
     * Follows the same color rules as fetchGradient, but an unsupported color count is logged and
     * a view without a background is still returned, so the column keeps its space.
     */
    private fun createGradientView(content: TicketHeaderContentGradient, context: Context): View {
        val gradientView = View(context)
        val orientation =
            if (content.direction.equals("horizontal", ignoreCase = true)) GradientDrawable.Orientation.LEFT_RIGHT else GradientDrawable.Orientation.TOP_BOTTOM
        val colors = content.colors.size
        if (colors !in 1..3) {
            LogCat.e(
                TAG,
                "Error in createGradientView: $colors colors found."
            )
        } else {
            val colorArray = IntArray(colors)
            for (i in 0 until colors) {
                colorArray[i] = GraphicUtils.parseColor(content.colors[i])
            }
            val gradientDrawable = GradientDrawable(orientation, colorArray)
            gradientView.background = gradientDrawable
        }
        return gradientView
    }

    /**
     * Entry point. The template's header must be a TicketHeader2, otherwise the cast throws
     * ClassCastException. The ticket state derived from meta and warnTime selects which layout is
     * shown, and the same state supplies the begin and end times for the counter columns.
     */
    fun createTicketHeaderLayout(
        context: Context,
        meta: BaseTicketMeta,
        template: BaseTicketTemplate
    ): ViewGroup {
        val ticketHeader = template.content.header as TicketHeader2
        val warnTime: Int = ticketHeader.warnTime
        val ticketState = meta.getTicketState(context, warnTime)
        val templateHeaderLayout = ticketState.getTicketHeaderLayout(ticketHeader)
        val images = template.content.images

        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            setBackground(this, templateHeaderLayout.background)

            // Null rows give a header that shows only its background. Each row's height is
            // converted from dp, so a row keeps the template height whatever its content.
            templateHeaderLayout.rows?.forEach { row ->
                val tickeosTicketRow = createTicketHeaderRow(
                    ticketHeaderRow = row,
                    context = context,
                    ticketState = ticketState,
                    warnTime = warnTime,
                    images = images
                )
                val height = EosViewUtils.dpToPx(row.height)
                tickeosTicketRow.layoutParams = LinearLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    height
                )
                addView(tickeosTicketRow)
            }
        }
    }
}
