/*
 * Shows a ticket screen fed by TicketViewModel's LiveData streams: validity dates, security image
 * and barcode, holder name, check-in route, beacon state and, when enabled, a control number. Once
 * a check-in time is known, a per-second counter runs from the seconds already elapsed up to
 * countdownLimitMillis and then hands over to startIndicators. startIndicators runs either a
 * stepping blue dot or a wall clock, plus a sliding image. Every timer goes through one
 * SerialDisposable, so each new timer disposes the previous one. The route observer is detached in
 * onPause and reattached in onResume, which rebinds the route and restarts the timers.
 */
package de.rendavia.cibo.ticket

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import de.rendavia.cibo.R

import app.core.AndroidInjectorHelper
import eos.Base64BitmapHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import eos.HolderNameFormatter
import io.reactivex.disposables.SerialDisposable
import eos.TicketData
import androidx.appcompat.app.AlertDialog.Builder
import io.reactivex.Observable

import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import androidx.appcompat.app.AlertDialog
import io.reactivex.internal.functions.Functions

class TicketActivity : AppCompatActivity() {
    /**
     * Injected helper that decodes the ticket's Base64 security image and barcode into bitmaps.
     */
    lateinit var base64BitmapHelper: Base64BitmapHelper

    /**
     * Zone given to formatter; formatting Instant values needs a zone, so this must be injected
     * before onCreate builds formatter.
     */
    lateinit var zoneId: ZoneId
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    /**
     * Display switches: showDots picks the indicator type, and showTravelClass and
     * animationEnabled hide their views when false.
     */
    var showDots = true
    var showTravelClass = true
    var animationEnabled = true
    /**
     * Length of the check-in counter phase; bindRoute divides it by 1000, so 60000 gives a
     * 60-second phase and sub-second remainders are dropped.
     */
    var countdownLimitMillis: Long = 60000
    /**
     * Read only once in onCreate, so it has to be set before then to take effect.
     */
    var controlNumberEnabled = false

    private lateinit var formatter: DateTimeFormatter

    /**
     * Position of the blue dot among six slots, cycling 0 to 5.
     */
    private var dotIndex = 0
    /**
     * Holds at most one running timer; setting a new subscription or null disposes the one before
     * it.
     */
    private val disposables = SerialDisposable()

    private val viewModel: TicketViewModel by viewModels { viewModelProviderFactory }

    /**
     * Kept as fields so the exact same observer instance can be removed again in onPause.
     */
    private val routeObserver = Observer(::bindRoute)
    private val ticketObserver = Observer(::bindTicket)
    private val beaconObserver = Observer(::bindBeacon)

    // The views of eos_cibo__activity_ticket_vdv, looked up on each use.
    private val ticket_close get() = findViewById<ImageButton>(R.id.ticket_close)!!
    private val tv_ticketStartPoint get() = findViewById<TextView>(R.id.tv_ticketStartPoint)!!
    private val tv_ticketDateBold get() = findViewById<TextView>(R.id.tv_ticketDateBold)!!
    private val tv_ticketHolder get() = findViewById<TextView>(R.id.tv_ticketHolder)!!
    private val tv_ticketValidityDate get() = findViewById<TextView>(R.id.tv_ticketValidityDate)!!
    private val tv_travelClass get() = findViewById<TextView>(R.id.tv_travelClass)!!
    private val tv_controlNumber get() = findViewById<TextView>(R.id.tv_controlNumber)!!
    private val beaconText get() = findViewById<TextView>(R.id.beaconText)!!
    private val tv_ticketClock get() = findViewById<TextView>(R.id.tv_ticketClock)!!
    private val dotsContainer get() = findViewById<FrameLayout>(R.id.dotsContainer)!!
    private val iv_dot1 get() = findViewById<ImageView>(R.id.iv_dot1)!!
    private val iv_dot2 get() = findViewById<ImageView>(R.id.iv_dot2)!!
    private val iv_blueDot get() = findViewById<ImageView>(R.id.iv_blueDot)!!
    private val animationImageContainer get() = findViewById<FrameLayout>(R.id.animationImageContainer)!!
    private val animationImage get() = findViewById<ImageView>(R.id.animationImage)!!
    private val iv_ticketSecurityImage get() = findViewById<ImageView>(R.id.iv_ticketSecurityImage)!!
    private val iv_ticketBarcode get() = findViewById<ImageView>(R.id.iv_ticketBarcode)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because zoneId is needed below and the factory is
        // needed when viewModel is first touched.
        AndroidInjectorHelper.inject(this, this)
        super.onCreate(savedInstanceState)

        formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm", Locale.GERMAN)
            .withZone(zoneId)

        setContentView(R.layout.eos_cibo__activity_ticket_vdv)

        // Tapping the barcode toggles between full brightness and the system default
        iv_ticketBarcode.setOnClickListener {
            val layoutParams = this.window.attributes
            // A negative screenBrightness means the window follows the system setting, so -1
            // becomes 1f (full) and 1f becomes -1f.
            layoutParams.screenBrightness = if (layoutParams.screenBrightness < 0) 1f else -1f
            this.window.attributes = layoutParams
        }
        ticket_close.setOnClickListener { finish() }

        viewModel.ticket().observe(this, ticketObserver)
        viewModel.holder().observe(this) { holder ->
            val holderText = HolderNameFormatter.getLocalizedHolderName(holder?.firstName(), holder?.lastName())
            tv_ticketHolder.text = holderText
            // A null name from the formatter hides the holder line instead of leaving it blank.
            tv_ticketHolder.visibility = if (holderText != null) View.VISIBLE else View.GONE
        }
        viewModel.beaconState().observe(this, beaconObserver)
        viewModel.error().observe(
            this
        ) { error ->
            showToast(error!!.content())
        }
        viewModel.finishEvent().observe(this) { finish() }

        // Null control-number data is ignored, so the view keeps its previous state.
        if (controlNumberEnabled) {
            viewModel.controlNumber().observe(this) { data ->
                data ?: return@observe

                tv_controlNumber.text = data.number.toString()
                tv_controlNumber.setTextColor(data.color)
                tv_controlNumber.visibility = View.VISIBLE
            }
        }
    }


    override fun onPause() {
        viewModel.route().removeObserver(routeObserver)
        // Stops whichever counter, dot or clock timer is running; onResume rebinding the route
        // starts a fresh one from the current time.
        disposables.set(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.route().observe(this, routeObserver)
    }

    /**
     * Despite its name, this shows an error dialog, and confirming it closes the activity.
     */
    private fun showToast(error: Throwable) {
        AlertDialog.Builder(this)
            .setTitle(R.string.eos_cibo__generic_error)
            .setMessage(error.localizedMessage)
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .create()
            .show()
    }

    private fun bindRoute(route: TicketRoute?) {
        // A null route throws IllegalArgumentException rather than clearing the views.
        requireNotNull(route)
        tv_ticketStartPoint.text = route.startPoint
        // Falls back to "-" in the date text when there is no check-in time.
        val dateText = route.checkInTime?.let { formatter.format(it) } ?: "-"
        tv_ticketDateBold.text = getString(R.string.eos_cibo__ticket_checkin_date, dateText)
        val checkInTime = route.checkInTime
        // Without a check-in time, neither the counter nor the indicators are started here.
        if (checkInTime != null) {
            val time = checkInTime.toEpochMilli()
            val currentTime = viewModel.currentTimeMillis()
            // Whole seconds since check-in. Example: check-in 20.5 s ago and a 60 s limit give 20,
            // so intervalRange emits 20 through 60 (41 values, the first immediately) and then
            // completes into startIndicators.
            val safeZoneTimeInSeconds = (currentTime - time) / 1000
            val countDownTimeInSeconds = countdownLimitMillis / 1000
            if (safeZoneTimeInSeconds < countDownTimeInSeconds) {
                dotsContainer.visibility = View.GONE
                tv_ticketClock.visibility = View.VISIBLE
                // Counts the seconds since check-in up to the limit, then switches to the indicators
                disposables.set(
                    Observable.intervalRange(
                        safeZoneTimeInSeconds, countDownTimeInSeconds - safeZoneTimeInSeconds + 1,
                        0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()
                    )
                        .doOnComplete(::startIndicators)
                        .subscribe({ this.showRemainingTime(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                )
            } else {
                // The counter phase has already passed, so the indicators start at once.
                startIndicators()
            }
        }
    }

    private fun bindBeacon(state: BeaconState?) {
        if (state == null) {
            return
        }

        // The label is shown only for states younger than a day, while the icon colour marks
        // states younger than five minutes as recent.
        val isRecentState = state.ageMillis() < TimeUnit.DAYS.toMillis(1)
        val isRecent =
            state.ageMillis() < TimeUnit.MINUTES.toMillis(5)
        val beaconColor =
            if (isRecent) {
                ContextCompat.getColor(this, R.color.eos_cibo__beacon_recent)
            } else {
                ContextCompat.getColor(this, R.color.eos_cibo__beacon_old)
            }

        val timeLabel = state.lastSeen()?.let {
            DateUtils.formatDateTime(this, it.toEpochMilli(), DateUtils.FORMAT_NUMERIC_DATE)
        }

        // Label and time are joined on two lines when both exist, and either one is used alone
        // when the other is null.
        val beaconLabelText =
            if (isRecentState) {
                when {
                    state.label() == null -> timeLabel
                    timeLabel == null -> state.label()
                    else -> "${state.label()}\n$timeLabel"
                }
            } else {
                null
            }
        beaconText.text = beaconLabelText
        beaconText.visibility = if (isRecentState && beaconLabelText != null) View.VISIBLE else View.GONE

        // Index 0 is the drawable on the left of the beacon text; when none is set, there is
        // nothing to tint.
        val beaconIcon = beaconText.compoundDrawables[0]
        beaconIcon?.colorFilter = PorterDuffColorFilter(beaconColor, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Formats the given seconds as mm:ss, e.g. 75 becomes minutes 1 and seconds 75 - 60 = 15,
     * shown as "01:15".
     */
    private fun showRemainingTime(
        leftSeconds: Long
    ) {
        val minutes = TimeUnit.SECONDS.toMinutes(leftSeconds)
        val seconds =
            TimeUnit.SECONDS.toSeconds(leftSeconds) - TimeUnit.MINUTES.toSeconds(minutes)
        tv_ticketClock.text = String.format("%02d:%02d", minutes, seconds)
    }

    private fun startIndicators() {
        if (showDots) {
            dotsContainer.visibility = View.VISIBLE
            tv_ticketClock.visibility = View.GONE
            // With six dot positions and a step every 500 ms, one full sweep takes three seconds.
            val dotsInterval = 500L
            disposables.set(
                Observable.interval(
                    0, dotsInterval,
                    TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()
                ).subscribe({ moveBlueDot() }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            )
        } else {
            dotsContainer.visibility = View.GONE
            tv_ticketClock.visibility = View.VISIBLE
            disposables.set(
                Observable.interval(
                    0, 1L,
                    TimeUnit.SECONDS, AndroidSchedulers.mainThread()
                ).subscribe({ tickClock() }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            )
        }
        // Deferred with post so that the widths read in startImageAnimation come from the laid-out
        // views.
        animationImageContainer.post {
            startImageAnimation()
        }
    }

    private fun startImageAnimation() {
        if (!animationEnabled) {
            animationImageContainer.visibility = View.GONE
        } else {
            animationImageContainer.visibility = View.VISIBLE
            animationImage.clearAnimation()
            // Free horizontal space inside the container, e.g. width 400 with padding 16 on each
            // side and a 48-wide image gives 320. The image slides that far and back every 3 s
            // each way, forever.
            val distance = (animationImageContainer.width - animationImage.width -
                    animationImageContainer.paddingLeft - animationImageContainer.paddingRight).toFloat()
            val shiftAnimation = TranslateAnimation(0f, distance, 0f, 0f).apply {
                duration = 3000
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
                interpolator = AccelerateDecelerateInterpolator()
            }
            animationImage.startAnimation(shiftAnimation)
        }
    }

    private fun tickClock() {
        val now = viewModel.currentTimeMillis()
        val nowString = SimpleDateFormat("HH:mm:ss", Locale.GERMAN).format(now)
        // Milliseconds left until validTo, or null when no ticket has been loaded yet.
        val valid = viewModel.ticket().value?.validTo()
            ?.toEpochMilli()?.minus(now)

        // Once the ticket has expired or is missing, the clock is hidden and its timer disposed,
        // so it stops ticking for good until the route is rebound.
        if (valid != null && valid > 0) {
            tv_ticketClock.text = nowString
        } else {
            tv_ticketClock.visibility = View.GONE
            tv_ticketClock.visibility = View.GONE
            disposables.set(null)
        }
    }

    private fun moveBlueDot() {
        // Spacing between neighbouring dots; the blue dot is centred on dot1 and moved dotIndex
        // spacings right. Example: dot1 at 100, dot2 at 140, dot width 20, blue width 30 and index
        // 2 give 100 - 15 + 10 + 80 = 175.
        val margin = iv_dot2.x - iv_dot1.x
        iv_blueDot.x = iv_dot1.x - (iv_blueDot.width / 2F) +
                (iv_dot1.width / 2F) + (margin * dotIndex)
        dotIndex = (dotIndex + 1) % 6
    }

    private fun bindTicket(ticket: TicketData?) {
        // A null ticket throws IllegalArgumentException.
        requireNotNull(ticket)
        val validFromText = formatter.format(ticket.validFrom())
        val validToText = formatter.format(ticket.validTo())
        tv_ticketValidityDate.text =
            getString(R.string.eos_cibo__ticket_validity_message, validFromText, validToText)
        iv_ticketSecurityImage.setImageDrawable(base64BitmapHelper.decode(ticket.securityImage())?.toDrawable(resources))

        // Filtering is turned off so a scaled-up barcode keeps hard pixel edges instead of being
        // smoothed.
        val qrCodeDrawable = base64BitmapHelper.decode(ticket.barcode()).toDrawable(resources)
        qrCodeDrawable.isFilterBitmap = false  //NEAREST_NEIGHBOR
        iv_ticketBarcode.setImageDrawable(qrCodeDrawable)

        if (showTravelClass) {
            // The travel class value is inserted into the localized label text.
            val ticketClass = ticket.travelClass().value
            tv_travelClass.visibility = View.VISIBLE
            tv_travelClass.text = getString(R.string.eos_cibo__ticket_travel_class, ticketClass)
        } else {
            tv_travelClass.visibility = View.GONE
        }
    }
}
