package app.core

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mticket.common.GraphicUtils.parseColor

object TicketHeaderFactory {

  /**
   * Creates a [TicketAnimatedImageView] or a [TicketSpinnerView]
   * with the animation parameters from the given [ticketHeaderModel].
   * The view type depends on the type of the animation parameters.
   *
   * @param ticketHeaderModel Model data for header.
   * @param context          View context from an UI context.
   * @param cachedImages     Map of cached images.
   * @return The created header view.
   */
  fun createTicketHeader(
    ticketHeaderModel: AnimatedImageElement, context: Context,
    cachedImages: HashMap<String, String>
  ): NightRiderView {
    val imageIdentifier = ticketHeaderModel.key
    val animatedDrawable = getDrawable(context, imageIdentifier, cachedImages)
    val nightRiderView: NightRiderView
    // Only linear params select the animated image view; any other params type is cast to the
    // circular type below and throws ClassCastException if it is neither.
    if (ticketHeaderModel.animationParams is LinearAnimationState) {
      nightRiderView = TicketAnimatedImageView(context)
      (nightRiderView as TicketAnimatedImageView)
        .setAnimationParams(ticketHeaderModel.animationParams as LinearAnimationState)
    } else {
      // Otherwise the parameters must be circular
      nightRiderView = TicketSpinnerView(context)
      (nightRiderView as TicketSpinnerView)
        .setAnimationParams(ticketHeaderModel.animationParams as CircularAnimationState)
    }
    // May be the fallback pixel drawable, or null, when the key is missing from cachedImages.
    nightRiderView.setDrawable(animatedDrawable)
    return nightRiderView
  }

  /**
   * Creates an [ElapsedTimeCounter] with the parameters from the given [borderedLabelConfig].
   *
   * @param borderedLabelConfig   The model for the bordered label
   * @param context           View context from an UI context.
   * @param vibrateDuration   Duration in seconds, used if the label vibrates.
   * @param lastValidTimestamp The timestamp the elapsed time counter started from.
   * @return The created label.
   */
  fun createBorderedLabel(
    borderedLabelConfig: CountupSecurityElement,
    context: Context,
    vibrateDuration: Int,
    lastValidTimestamp: Long
  ): ElapsedTimeCounter {
    val viewState = Border(borderedLabelConfig.borderColor, borderedLabelConfig.borderWidth)

    val labelCounter = ElapsedTimeCounter(context, borderedLabelConfig, viewState)
    // Both values stay -1 unless the label vibrates.
    labelCounter.rawCounterValue = -1
    labelCounter.fixedValue = -1
    if (borderedLabelConfig.blinking) {
      // vibrateDuration is in seconds and fixedValue in milliseconds, so 3 becomes 3000.
      labelCounter.fixedValue = vibrateDuration * 1000L
      labelCounter.setBlinking(true)
    }
    labelCounter.startTime = lastValidTimestamp
    // The style also sets its own blink animation if the config's isBlinking is set, separate from
    // isBlinking on the counter above.
    applyTextStyle(labelCounter, borderedLabelConfig)
    labelCounter.toggleBlink(true)
    return labelCounter
  }

  /**
   * Creates a view with a linear (horizontal or vertical) gradient from the given [GradientColorStyle].
   *
   * @param gradientColors Colors data
   * @param context       Android context
   * @return     A view with configured gradient color.
   */
  fun createGradientView(
    gradientColors: GradientColorStyle,
    context: Context
  ): View {
    val gradientView = View(context)
    // Only "horizontal", in any case, gives LEFT_RIGHT; any other value, the empty string
    // included, gives TOP_BOTTOM.
    val orientation = if (gradientColors.direction.equals("horizontal", ignoreCase = true)) {
      GradientDrawable.Orientation.LEFT_RIGHT
    } else {
      GradientDrawable.Orientation.TOP_BOTTOM
    }
    val colorCount = gradientColors.colors.size
    // Only 1 to 3 colors are used; with 0 or more than 3 the view is returned without a background
    // and only a log entry is written.
    if (colorCount in 1..3) {
      val colors = IntArray(colorCount)
      for (i in 0 until gradientColors.colors.size) {
        colors[i] = parseColor(gradientColors.colors[i])
      }
      val gradientDrawable = GradientDrawable(orientation, colors)
      gradientView.setBackground(gradientDrawable)
    } else {
      Logger2.log("TicketHeaderFactory", "Error in createGradientView: $colorCount colors found.")
    }

    return gradientView
  }

  /**
   * Returns the [Drawable] from memory cache specified by the given [key].
   * If the key is not found the fallback pixel drawable is returned.
   *
   * @param context       View context from an UI context.
   * @param key           Key to identify the cached image.
   * @param cachedImages  Map of cached images. The value is an encoded image String.
   * @return              The [Drawable].
   */
  fun getDrawable(
    context: Context,
    key: String,
    cachedImages: HashMap<String, String>
  ): Drawable? {
    val drawable: Drawable?
    if (cachedImages.containsKey(key)) {
      // The stored value is an encoded image string that BarcodeBitmapLoader turns into the
      // drawable.
      val encodedImage: String? = cachedImages[key]
      drawable = BarcodeBitmapLoader.load(context, encodedImage)
    } else {
      Logger2.log("TicketHeaderFactory", "getDrawable(String): The image \"" + key + "\" could not be found. Probably the TicketTemplate is configured wrong. Using \"fallback_pixel\" image.")
      drawable = ContextCompat.getDrawable(context, R.drawable.eos_ms_fallback_pixel)
    }
    return drawable
  }

  /**
   * Applies the background on the given [View].
   *
   * @param view                  A view for applying the background color or gradient.
   * @param startPositionLabelColor Color data for background.
   */
  fun applyBackground(
    view: LinearLayout,
    startPositionLabelColor: ElementBox
  ) {

    // Any other ElementBox type leaves the current background unchanged.
    if (startPositionLabelColor is ColorBox) {
      view.setBackgroundColor(parseColor(startPositionLabelColor.color))
    }
    else if (startPositionLabelColor is GradientColorStyle) {

      val gradientDrawable: GradientDrawable? =
        startPositionLabelColor.let {
          val orientation = if (it.direction.equals("horizontal", ignoreCase = true)) {
            GradientDrawable.Orientation.LEFT_RIGHT
          } else {
            GradientDrawable.Orientation.TOP_BOTTOM
          }
          val colorCount = it.colors.size
          // Unlike createGradientView, an out-of-range color count is not logged; the background
          // is just left as it was.
          if (colorCount !in 1..3) null
          else {
            val colors = IntArray(colorCount)
            for (i in 0 until it.colors.size) {
              colors[i] = parseColor(it.colors[i])
            }
            GradientDrawable(orientation, colors)
          }
        }

      if (gradientDrawable != null) {
        view.background = gradientDrawable
      }
    }
  }

  /**
   * Applies the [TextElement] on the given [AppCompatTextView].
   *
   * @param textView  Text view for applying a text style.
   * @param textStyle Text style data for text.
   */
  fun applyTextStyle(
    textView: AppCompatTextView,
    textStyle: TextElement
  ) {
    textView.setTextColor(parseColor(textStyle.color))
    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textStyle.size.toFloat())
    // The three checks run in order and the last match wins, so with both flags set the result is
    // BOLD_ITALIC.
    if (textStyle.isBold)
      textView.setTypeface(null, Typeface.BOLD)
    if (textStyle.isItalic)
      textView.setTypeface(null, Typeface.ITALIC)
    if (textStyle.isBold && textStyle.isItalic)
      textView.setTypeface(null, Typeface.BOLD_ITALIC)

    // Alignment of text
    val gravity: Int
    gravity = when {
      textStyle.alignment.equals("center", ignoreCase = true) -> Gravity.CENTER_HORIZONTAL
      textStyle.alignment.equals("right", ignoreCase = true) -> Gravity.END
      else -> Gravity.START
    }
    // Vertical centering is always combined with the horizontal alignment; an unknown or empty
    // alignment falls back to START.
    textView.gravity = Gravity.CENTER_VERTICAL or gravity
    // Text is kept to one line and cut at the end with an ellipsis.
    textView.setSingleLine(true)
    textView.setLines(1)
    textView.ellipsize = TextUtils.TruncateAt.END

    // Blinking text animation
    val textBlinking = textStyle.isFading
    // blinkDuration is in seconds; 2 gives a 2000 ms fade, so one fade in and out takes 4000 ms
    // because of REVERSE.
    val blinkSpeed = textStyle.fadingDuration * 1000L
    if (textBlinking) {
      val blinkingLabel = AlphaAnimation(0.0f, 1.0f)
      blinkingLabel.duration = blinkSpeed
      // Delay in milliseconds before the first fade.
      blinkingLabel.startOffset = 20
      blinkingLabel.repeatMode = Animation.REVERSE
      blinkingLabel.repeatCount = Animation.INFINITE
      textView.startAnimation(blinkingLabel)
    }

  }

}
