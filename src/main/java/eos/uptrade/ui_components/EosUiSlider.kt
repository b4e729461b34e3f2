/*
 * Implements a slide-to-confirm control: a thumb inside a card is dragged from one edge to the
 * other, and a completed drag flips the control between a forward state (thumb resting at the
 * start) and a reverse state (thumb resting at the end) and reports it through Callback. Child
 * touch listeners only set flags on a press, and onTouchEvent reads those flags to choose between
 * dragging the thumb and playing a short hint nudge. On release, the thumb position compared with
 * snapPercent decides between completeSwipe and settleSlider. isCheckedIn is the shared state that
 * picks the texts, the icon, the text margins and the edge the tail is anchored to. animateThumb
 * moves the thumb with a ValueAnimator whose frames also resize the tail. The Space key, the
 * accessibility click and isLoading act on the same state without a drag.
 */
package eos.uptrade.ui_components

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ThemeOverlayUtils
import app.core.DragListener
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import eos.uptrade.ui_components.utility.dimensionFromAttribute

/**
 * A custom slider UI component that allows swipe gestures and supports different slider types.
 */
class EosUiSlider @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.eosUiSliderStyle
) : ConstraintLayout(
        ThemeOverlayUtils.wrapContext(context, attrs, defStyleAttr, DEF_STYLE_RES),
        attrs,
        defStyleAttr
) {

    companion object {
        /**
         * Used for full slides and for the tail shrink, while ANIM_DURATION_SHORT is used for hint
         * nudges and their returns.
         */
        const val ANIM_DURATION = 1700L
        const val ANIM_DURATION_SHORT = 400L

        /**
         * Records that a press began on the thumb, as the thumb's touch listener does; returning
         * false leaves the event for onTouchEvent.
         */
        @JvmStatic
        fun onSliderAction(slider: EosUiSlider, view: View, event: DragListener.DragEvent): Boolean {
            if (event is DragListener.Down) {
                slider.buttonTouched = true
            }
            return false
        }
    }

    /**
     * HINT types move the thumb a short way off its resting edge, 6.6% of the card width, and FULL
     * types move it all the way to an edge.
     */
    enum class SliderAnimationTypes {
        FULL_RIGHT_SLIDE,
        FULL_LEFT_SLIDE,
        HINT_RIGHT_SLIDE,
        HINT_LEFT_SLIDE
    }

    /**
     * Gives the direction of the next swipe and so also stands for the current state: SLIDER rests
     * at the start and swipes right, and SLIDER_REVERSE rests at the end and swipes left.
     */
    enum class SliderType {
        SLIDER,
        SLIDER_REVERSE
    }

    private val density: Float = resources.displayMetrics.density
    /**
     * Inset of the thumb from each edge in pixels, used as the lower drag bound and subtracted
     * from the upper one.
     */
    private val padding = 0 * density
    private var isDragEnabled = true
    /**
     * Set by the texts listener on a press so that onTouchEvent plays a hint instead of dragging,
     * and cleared on release or cancel.
     */
    private var bgTouched = false
    private var buttonTouched = false
    private var isSliding = false
    /**
     * Distance between the finger's raw X and the thumb's x at the press, so that the thumb keeps
     * its offset under the finger while dragging.
     */
    private var startTouchX = 0f
    /**
     * Fraction of the width that decides completion on release; with width 1000 and 0.3, a forward
     * drag completes once the thumb's right edge passes 300, and a reverse drag completes once
     * thumb.x drops below 700.
     */
    var snapPercent = .3f

    var callback: Callback? = null

    var sliderType: SliderType? = null
        set(value) {
            // Only a real change runs updateSlider, which animates the thumb to the resting side
            // of the new type; animateSliderToLeft and animateSliderToRight assign this property,
            // so they re-enter here when the type changes.
            if (field != value) {
                field = value
                updateSlider()
            }
        }

    var forwardText: CharSequence? = null
        set(value) {
            // The shown title comes from isCheckedIn, so setting the text of the other state
            // changes nothing visible until the state flips.
            field = value
            updateTitle()
        }

    var reverseText: CharSequence? = null
        set(value) {
            field = value
            updateTitle()
        }

    var forwardSubtitleText: CharSequence? = null
        set(value) {
            field = value
            updateSubtitle()
        }

    var reverseSubtitleText: CharSequence? = null
        set(value) {
            field = value
            updateSubtitle()
        }

    var forwardIconDrawable: Drawable? = null
        set(value) {
            field = value
            updateIcon()
        }

    var reverseIconDrawable: Drawable? = null
        set(value) {
            field = value
            updateIcon()
        }

    var isLoading = false
        set(value) {
            field = value
            // Showing the progress views disables dragging, which animates the thumb back to its
            // resting edge; clearing isLoading re-enables dragging without moving the thumb.
            progressbar.visibility = if (value) View.VISIBLE else View.GONE
            progressbarBackground.visibility = if (value) View.VISIBLE else View.GONE
            setDragEnabled(!value)
        }

    private val slider: CardView
    private val textsLayout: LinearLayout
    private val title: TextView
    private val subtitle: TextView
    private val progressbar: ProgressBar
    private val progressbarBackground: View
    private val thumb: View
    private val thumbTail: View
    private val thumbIcon: ImageView
    private var thumbAnimator: ValueAnimator? = null
    private var tailAnimator: ValueAnimator? = null
    /**
     * True while the thumb rests at the end side; it selects the reverse texts and icon and
     * anchors the tail to the parent's end.
     */
    private var isCheckedIn = false

    init {
        // This is the context already wrapped by the superclass call, so the styled attributes and
        // the inflated layout see the theme overlay.
        val themedContext = this.context
        val attributes = themedContext.obtainStyledAttributes(
                attrs, R.styleable.EosUiSlider, defStyleAttr, DEF_STYLE_RES
        )
        View.inflate(themedContext, R.layout.eos_ui_slider, this)

        // The layout must be inflated before these lookups, and each !! throws if the layout lacks
        // the id.
        slider = findViewById<CardView>(R.id.eos_ui_slider)!!
        textsLayout = findViewById<LinearLayout>(R.id.eos_ui_slider_texts)!!
        title = findViewById<TextView>(R.id.eos_ui_slider_text)!!
        subtitle = findViewById<TextView>(R.id.eos_ui_slider_subtitle)!!
        progressbar = findViewById<ProgressBar>(R.id.eos_ui_slider_progressBar)!!
        progressbarBackground = findViewById<View>(R.id.eos_ui_slider_progressBarBG)!!
        thumb = findViewById<View>(R.id.eos_ui_slider_thumb)!!
        thumbTail = findViewById<View>(R.id.eos_ui_slider_thumb_tail)!!
        thumbIcon = findViewById<ImageView>(R.id.eos_ui_slider_thumb_icon)!!

        attributes.apply {
            clipChildren = false
            clipToPadding = false
            elevation = themedContext.dimensionFromAttribute(R.attr.eosUiDimButtonElevation)

            // The integer attribute is matched against the enum ordinal, so 1 gives SLIDER_REVERSE
            // and any other value gives SLIDER; the assignment goes through the setter and settles
            // the slider for that type.
            sliderType =
                    if (getInteger(
                                    R.styleable.EosUiSlider_eosUiSliderType,
                                    0
                            ) == SliderType.SLIDER_REVERSE.ordinal
                    )
                        SliderType.SLIDER_REVERSE
                    else
                        SliderType.SLIDER
            val forwardTextFallback = getString(R.styleable.EosUiSlider_android_text)
            val forwardTextSelf = getString(R.styleable.EosUiSlider_eosUiSliderForwardText)
            // A non-blank android:text takes precedence, and eosUiSliderForwardText is used only
            // when it is missing or blank.
            forwardText =
                    if (forwardTextFallback.isNullOrBlank())
                        forwardTextSelf
                    else
                        forwardTextFallback
            reverseText = getString(R.styleable.EosUiSlider_eosUiSliderReverseText)
            forwardSubtitleText = getString(R.styleable.EosUiSlider_eosUiSliderForwardSubtitle)
            reverseSubtitleText = getString(R.styleable.EosUiSlider_eosUiSliderReverseSubtitle)
            reverseIconDrawable = getDrawable(R.styleable.EosUiSlider_eosUiSliderReverseIcon)
                    ?: ContextCompat.getDrawable(
                            themedContext,
                            R.drawable.eos_ui_ic_chevron_left_double
                    )
            forwardIconDrawable = getDrawable(R.styleable.EosUiSlider_eosUiSliderForwardIcon)
                    ?: ContextCompat.getDrawable(
                            themedContext,
                            R.drawable.eos_ui_ic_chevron_right_double
                    )
            // A non-zero eosUiSliderSnapPos overrides eosUiSliderSnapPercent; a value of 0 cannot
            // be told apart from an absent attribute and falls through to the percent, which
            // defaults to 0.3.
            snapPercent =
                    if (getFloat(R.styleable.EosUiSlider_eosUiSliderSnapPos, 0f) == 0f)
                        getFloat(R.styleable.EosUiSlider_eosUiSliderSnapPercent, snapPercent)
                    else
                        getFloat(R.styleable.EosUiSlider_eosUiSliderSnapPos, snapPercent)
            // Returning false lets the press continue past the thumb, so onTouchEvent can read
            // buttonTouched on the same ACTION_DOWN.
            thumb.setOnTouchListener { _, event ->
                if (event.action == ACTION_DOWN) {
                    buttonTouched = true
                }
                false
            }
            textsLayout.setOnTouchListener { _, event ->
                if (event.action == ACTION_DOWN) {
                    bgTouched = true
                }
                false
            }
            isClickable = true
            // Releasing Space completes the swipe in the current direction, and any other key
            // returns false so default key handling still runs.
            setOnKeyListener { view: View, keyCode: Int, keyEvent: KeyEvent ->
                if (keyEvent.action == KeyEvent.ACTION_UP &&
                        keyEvent.keyCode == KeyEvent.KEYCODE_SPACE) {
                    completeSwipe()
                    true
                } else {
                    false
                }
            }
            // Reverse sliders start checked in; until the first layout the thumb sits at the
            // start, and onLayout then moves it to the side that matches this flag.
            isCheckedIn = sliderType == SliderType.SLIDER_REVERSE
            thumb.x = padding
            recycle()
        }
        // Accessibility services that click the view get a full swipe, so the action can be done
        // without a drag.
        ViewCompat.replaceAccessibilityAction(this, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, null
        ) { view: View, args ->
            completeSwipe()
            true
        }
    }

    /**
     * Nudges the thumb a little toward the direction a swipe would go, as feedback for a press on
     * the texts.
     */
    private fun animateSliderHint() {
        if (sliderType == SliderType.SLIDER) {
            animateThumb(SliderAnimationTypes.HINT_RIGHT_SLIDE, ANIM_DURATION_SHORT)
        } else {
            animateThumb(SliderAnimationTypes.HINT_LEFT_SLIDE, ANIM_DURATION_SHORT)
        }
    }

    /**
     * Sends the thumb back to its resting edge after a hint or an abandoned drag, using the short
     * duration.
     */
    private fun animateSliderHintReturn() {
        if (sliderType == SliderType.SLIDER) {
            animateThumb(SliderAnimationTypes.FULL_LEFT_SLIDE, ANIM_DURATION_SHORT)
        } else {
            animateThumb(SliderAnimationTypes.FULL_RIGHT_SLIDE, ANIM_DURATION_SHORT)
        }
    }

    /**
     * Besides starting the animation, switches the state to forward and moves the texts clear of
     * the thumb's start-side resting spot by using its width as the start margin.
     */
    private fun animateSliderToLeft() {
        animateThumb(SliderAnimationTypes.FULL_LEFT_SLIDE, ANIM_DURATION)
        isCheckedIn = false
        sliderType = SliderType.SLIDER
        setHorizontalMargins(textsLayout, thumb.width, 0)
        updateTitle()
        updateSubtitle()
        updateIcon()
    }

    private fun animateSliderToRight() {
        animateThumb(SliderAnimationTypes.FULL_RIGHT_SLIDE, ANIM_DURATION)
        isCheckedIn = true
        sliderType = SliderType.SLIDER_REVERSE
        setHorizontalMargins(textsLayout, 0, thumb.width)
        updateTitle()
        updateSubtitle()
        updateIcon()
    }

    /**
     * With a card width of 1000 and a thumb width of 120, the targets are 66 for HINT_RIGHT, 880
     * for FULL_RIGHT, 814 for HINT_LEFT and 0 for FULL_LEFT.
     */
    private fun animateThumb(types: SliderAnimationTypes, duration: Long) {
        val leftSide = slider.width * 0.066f
        val fromX = padding
        val toX = slider.width - thumb.width

        val toPosition: Float =
                when (types) {
                    SliderAnimationTypes.HINT_RIGHT_SLIDE -> leftSide
                    SliderAnimationTypes.FULL_RIGHT_SLIDE -> toX.toFloat()
                    SliderAnimationTypes.HINT_LEFT_SLIDE -> toX - leftSide
                    SliderAnimationTypes.FULL_LEFT_SLIDE -> fromX.toFloat()
                }

        // Before the first layout the widths are not final, so nothing moves, and onLayout places
        // the thumb instead.
        if (!isLaidOut) {
            return
        }

        // The new animation starts from the current thumb.x, so an interrupted slide carries on
        // from where it stopped.
        thumbAnimator?.cancel()
        thumbAnimator = ValueAnimator.ofFloat(thumb.x, toPosition)
        thumbAnimator?.interpolator = DecelerateInterpolator(2.6F)
        thumbAnimator?.duration = duration
        thumbAnimator?.addUpdateListener { onThumbAnimationUpdate(it) }
        thumbAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                thumbAnimator = null
            }

            override fun onAnimationCancel(animator: Animator) {
                thumbAnimator = null
            }

            override fun onAnimationRepeat(animator: Animator) {}
        })
        thumbAnimator?.start()
    }

    /**
     * Runs on each animation frame and moves the thumb, then resizes the tail so that it keeps
     * reaching the thumb.
     */
    fun onThumbAnimationUpdate(valueAnimator: ValueAnimator) {
        thumb.x = valueAnimator.animatedValue as Float
        updateTail()
    }

    /**
     * onSlideCompleted follows a forward swipe and onReverseSlideCompleted follows a reverse one.
     */
    interface Callback {
        fun onSlideCompleted()
        fun onReverseSlideCompleted()
    }

    private fun completeSwipe() {
        // Ignored while loading or disabled; when it runs, the callback fires right after the
        // animations start rather than when they end.
        if (isDragEnabled && isEnabled) {
            if (sliderType == SliderType.SLIDER_REVERSE) {
                animateSliderToLeft()
                deferredTailAnim()
                switchConstraints()
                callback?.onReverseSlideCompleted()
            } else {
                animateSliderToRight()
                deferredTailAnim()
                switchConstraints()
                callback?.onSlideCompleted()
            }
        }
    }

    /**
     * Shrinks the tail width to 0 over ANIM_DURATION, and at most one shrink runs at a time.
     */
    private fun deferredTailAnim() {
        if (tailAnimator != null) {
            return
        }

        if (!isLaidOut) {
            return
        }

        val layoutParams = thumbTail.layoutParams as LayoutParams
        tailAnimator?.cancel()
        tailAnimator = ValueAnimator.ofInt(layoutParams.width, 0)
        tailAnimator?.let {
            it.addUpdateListener { valueAnimator: ValueAnimator ->
                layoutParams.width = valueAnimator.animatedValue as Int
                thumbTail.requestLayout()
            }
            it.duration = ANIM_DURATION
            // Android calls onAnimationEnd after a cancel too, so a cancelled shrink also leaves
            // the width at 0 and frees tailAnimator.
            it.addListener(TailAnimatorEndListener(layoutParams))
            it.addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Identity check so that an older animator ending late cannot clear the field
                    // of a newer one.
                    if (tailAnimator === animation) {
                        tailAnimator = null
                    }
                }
            })
            it.start()
        }
    }

    private fun setDragEnabled(enabled: Boolean) {
        if (isDragEnabled != enabled) {
            isDragEnabled = enabled
            // Only disabling moves the thumb, sending it to the edge that matches isCheckedIn.
            if (!isDragEnabled) {
                if (isCheckedIn) {
                    animateThumb(SliderAnimationTypes.FULL_RIGHT_SLIDE, ANIM_DURATION)
                } else {
                    animateThumb(SliderAnimationTypes.FULL_LEFT_SLIDE, ANIM_DURATION)
                }
            }
        }
    }

    /**
     * Anchors the view's start or end to the given ids, with UNSET leaving that side free, and
     * resets the width so that updateTail sets it again.
     */
    private fun setHorizontalConstraints(view: View, start: Int, end: Int): LayoutParams {
        val layoutParams = view.layoutParams as LayoutParams
        layoutParams.startToStart = start
        layoutParams.endToEnd = end
        view.layoutParams.width = 0
        view.layoutParams = layoutParams
        view.requestLayout()
        return layoutParams
    }

    private fun setHorizontalMargins(layout: LinearLayout, start: Int, end: Int) {
        val layoutParams = layout.layoutParams as LayoutParams
        layoutParams.marginStart = start
        layoutParams.marginEnd = end
        layout.layoutParams = layoutParams
        layout.gravity = Gravity.CENTER
        layout.requestLayout()
    }

    private fun settleSlider() {
        if (sliderType == SliderType.SLIDER) {
            animateSliderToLeft()
        } else {
            animateSliderToRight()
        }
    }

    /**
     * When checked in, the tail is pinned to the parent's end and reaches left to the thumb;
     * otherwise it is pinned to the start and reaches right.
     */
    private fun switchConstraints() {
        if (isCheckedIn) {
            setHorizontalConstraints(thumbTail, LayoutParams.UNSET, LayoutParams.PARENT_ID)
        } else {
            setHorizontalConstraints(thumbTail, LayoutParams.PARENT_ID, LayoutParams.UNSET)
        }
    }

    private fun updateContentDescription() {
        // Read by accessibility services; a blank subtitle leaves a trailing space.
        contentDescription = "${title.text} ${subtitle.text}"
    }

    private fun updateIcon() {
        thumbIcon.setImageDrawable(if (isCheckedIn) reverseIconDrawable else forwardIconDrawable)
    }

    private fun updateSlider() {
        settleSlider()
        deferredTailAnim()
        switchConstraints()
    }

    private fun updateSubtitle() {
        if (isCheckedIn) {
            subtitle.text = reverseSubtitleText
            // A null or blank subtitle hides the view, so an empty line takes no space.
            subtitle.visibility = if (reverseSubtitleText.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } else {
            subtitle.text = forwardSubtitleText
            subtitle.visibility = if (forwardSubtitleText.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        updateContentDescription()
    }

    private fun updateTail() {
        if (isCheckedIn) {
            // Example: with a card width of 1000 and thumb.x at 880, the tail is 120 wide and
            // spans from the thumb to the end.
            thumbTail.layoutParams.width = slider.width - thumb.x.toInt()
            thumbTail.requestLayout()
        } else {
            // Example: with thumb.x at 300 and a thumb width of 120, the tail is 420 wide and runs
            // from the start to the thumb's right edge.
            thumbTail.layoutParams.width = thumb.x.toInt() + thumb.width
            thumbTail.requestLayout()
        }

        invalidate()
    }

    private fun updateTitle() {
        title.text = if (isCheckedIn) reverseText else forwardText
        updateContentDescription()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // On a size change the thumb jumps straight to the edge for the current state, and any
        // animation that updateSlider starts is cancelled at once so it stays there.
        if (changed) {
            val left = if (isCheckedIn) width - padding - thumb.width else padding
            thumb.x = left
            updateSlider()
            thumbAnimator?.cancel()
            tailAnimator?.cancel()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isDragEnabled) {
            return false
        }

        if (!isEnabled) {
            return false
        }

        // A press is claimed only if a child flag was set on it first; returning false otherwise
        // means the rest of that gesture is not delivered here.
        return if (event?.action == ACTION_DOWN) {
            if (buttonTouched) {
                isSliding = true
                startTouchX = event.rawX - thumb.x
                // Stops parents such as scrolling containers from taking over the gesture while
                // the thumb is dragged.
                requestDisallowInterceptTouchEvent(true)
                thumbAnimator?.cancel()
                tailAnimator?.cancel()
                buttonTouched = false
                true
            } else if (bgTouched) {
                isSliding = false
                animateSliderHint()
                true
            } else {
                false
            }
        } else if (event?.action == ACTION_MOVE) {
            if (isSliding) {
                val potentialX = event.rawX - startTouchX
                val maxX = width - padding - thumb.width
                // Example: the thumb at 0 pressed at rawX 50 gives startTouchX 50, and moving to
                // rawX 350 puts the thumb at 300, clamped between padding and width minus padding
                // minus the thumb width.
                thumb.x = potentialX.coerceIn(padding, maxX)
                updateTail()
                true
            } else {
                false
            }
        } else if (event?.action == ACTION_UP) {
            if (isSliding) {
                // completing
                // thumb position is used to complete slider
                if (sliderType == SliderType.SLIDER_REVERSE) {
                    // Example: with width 1000 and snapPercent 0.3, a reverse drag completes when
                    // the thumb is left of 700 and otherwise settles back to the end.
                    if (thumb.x < width * (1 - snapPercent)) {
                        completeSwipe()
                    } else {
                        settleSlider()
                    }
                } else {
                    if ((thumb.x + thumb.width) > width * snapPercent) {
                        completeSwipe()
                    } else {
                        settleSlider()
                    }
                }
                isSliding = false
                true
            } else if (bgTouched) {
                animateSliderHintReturn()
                bgTouched = false
                true
            } else {
                false
            }
        } else if (event?.action == ACTION_CANCEL) {
            // A cancelled gesture, dragged or not, returns the thumb to its resting edge and
            // clears both flags.
            isSliding = false
            animateSliderHintReturn()
            bgTouched = false
            true
        } else {
            false
        }
    }

    fun setForwardIconDrawableRes(resId: Int) {
        // Resolves the resource with the view's themed context and goes through the property
        // setter, so the icon is refreshed at once.
        forwardIconDrawable = ContextCompat.getDrawable(context, resId)
    }

    fun setReverseIconDrawableRes(resId: Int) {
        reverseIconDrawable = ContextCompat.getDrawable(context, resId)
    }

}

/**
 * Leaves the tail collapsed when its shrink animation ends, also when it was cancelled.
 */
private class TailAnimatorEndListener(private val layoutParams: ConstraintLayout.LayoutParams) : android.animation.AnimatorListenerAdapter() {
    /**
     * Only the params object is changed here; the zero width is picked up at the next layout pass.
     */
    override fun onAnimationEnd(animation: android.animation.Animator) {
        layoutParams.width = 0
    }
}
