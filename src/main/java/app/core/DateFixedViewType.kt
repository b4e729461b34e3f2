/*
 * Holds the date picker behind a ticket field: it builds a SliderState for the configured
 * interval, tracks the chosen instant and enables or disables the field from
 * `dialogState.isAllowed`. `createDialogState` picks a date calculator, copies the limits from
 * `ContentHolder.current.load()` into the state and its chained validators, then emits the
 * semester mode into `sliderFlow`. Each emitted mode loads semesters on the IO dispatcher and
 * handles them on the main dispatcher. The first result does one-time setup: bounds, disabled
 * ranges and the initial display. Later results, sent by `onIndexSelected`, reset the controller
 * only when the semester mode changes.
 */
package app.core
import de.rendavia.mticket.utils.CoDispatchers

import androidx.appcompat.app.AlertDialog
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import com.google.gson.JsonObject

class DateFixedViewType(view: TicketView) :
    ViewType(view),
    ListenerHolder.IndexListener {

    /**
     * Filled by `ServiceLocator` in the `init` block, so it is only usable after construction.
     */
    @Inject
    lateinit var semesterRepository: SemesterRepository

    /**
     * Must be injected before `scope` is built, which is why the `init` block is declared above
     * the `scope` property.
     */
    @Inject
    lateinit var coDispatchers: CoDispatchers

    /**
     * False until the first semester load has done the one-time setup in `createDialogState`;
     * every later emission takes the mode-change branch.
     */
    private var sliderReady = false
    /**
     * Set by `applyInput` or `updateDisplay`; while it stays false, the first setup pass writes
     * the computed start date into the view.
     */
    private var dateEdited = false

    /**
     * Compared with `dialogState.title` in `applyState`; for this interval no state is applied at
     * all.
     */
    val type: String = "Sofort"

    /**
     * Keeps one value and drops the oldest on overflow, so `tryEmit` never suspends or fails and
     * only the newest mode waits for `mapLatest`.
     */
    private val sliderFlow = MutableSharedFlow<Int>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        val context = viewContext()
        ServiceLocator.get(context).inject(this)
    }

    /**
     * Runs on the default dispatcher; the semester collection adds the main dispatcher on top when
     * it is launched.
     */
    private val scope = CoroutineScope(coDispatchers.default())

    /**
     * Returns no dialog and greys out the field when the current state is not allowed.
     */
    override fun createDialog(): AlertDialog? =
        if (dialogState.isAllowed) {
            super.createDialog()
        } else {
            setEnabledState(false)
            null
        }

    /**
     * Marks the date as edited before delegating, so a later first setup pass won't overwrite the
     * user's value.
     */
    override fun applyInput(input: String?) {
        if (dialogState.isAllowed) {
            dateEdited = true
            super.applyInput(input)
            // `selectedInstant` changes only when a value exists and `parseDate` yields a date;
            // otherwise the previous instant stays.
            if (hasValue()) {
                parseDate(input)?.let { date ->
                    selectedInstant = date.toInstant()
                }
            }
        } else {
            setEnabledState(false)
        }
    }

    /**
     * Returns the default string unchanged and, as a side effect, sets `selectedInstant` from it
     * when it parses.
     */
    override fun getDefaultValue(): String? =
        super.getDefaultValue()?.also { defaultDate ->
            parseDate(defaultDate)?.let { date ->
                selectedInstant = date.toInstant()
            }
        }

    override fun applyState(state: JsonObject, tempState: Boolean, applyNow: Boolean) {
        // Nothing is applied for the 'Sofort' interval
        if (type != dialogState.title) {
            // Fills the instant only when none was chosen yet and the controller already has a
            // calendar, using that calendar after `adjustToAllowed`.
            if (selectedInstant == null && dialogState.controller.initialized) {
                // Evaluated only, the result is not needed here
                dialogState.isAllowed
                dialogState.run {
                    val calendar = if (controller.initialized) {
                        Calendar.getInstance().apply {
                            timeInMillis = controller.calendar.timeInMillis
                            controller.adjustToAllowed(this)
                        }
                    } else {
                        null
                    }
                    selectedInstant = calendar?.toInstant()
                }
            }
            super.applyState(state, tempState, applyNow)
        }
    }

    /**
     * Cancels the coroutine scope, which stops any running semester collection launched into it.
     */
    override fun onInitialize() {
        scope.cancel()
    }

    /**
     * Builds a fresh SliderState on every call and starts a new semester collection into the same
     * scope.
     */
    override fun createDialogState(): SliderState {
        val context = viewContext()
        val intervalPart = ContentHolder.current.load()
        val changeable = isChangeable
        val pattern = SliderState.DATE_FORMAT_PATTERN_INDEX
        val now = ServiceLocator.get(context).getNetworkTimeUtils().currentTime()
        val state = SliderState()

        // `colorSet` chains the four rules in the order added; `rightColor` takes the absolute
        // date bounds, `theme` the day offsets and the current time.
        val colorSet = CalendarFilterChain()
        val rightColor = DateRangeValidator2()
        val theme = DateRangeValidator()
        val semesterState = DatePeriodRule()
        val periodColor = DateRuleDefault()

        // Every limit starts out empty, so an interval part without a given setting leaves that
        // limit unset.
        state.maxCalendar = null
        state.minCalendar = null
        state.enabledDays = ArrayList(7)
        state.disabledDays = ArrayList()
        state.maxOffsetDays = 0
        state.minOffsetDays = 0
        state.minDate = null
        state.maxDate = null
        state.colorSet = colorSet
        state.theme = theme
        colorSet.addFilter(rightColor)
        colorSet.addFilter(theme)
        colorSet.addFilter(semesterState)
        colorSet.addFilter(periodColor)

        state.flagQ = false
        state.rangeList = CopyOnWriteArrayList()
        // `now` comes from the network time utility, not the device clock, and later seeds the
        // controller calendar.
        state.timeInMillis = now
        state.enabled = changeable

        // Pick the date calculator for the configured interval
        val interval = intervalPart.interval
        state.title = interval
        // Chooses the calculator by exact string match; for example "Zeitpunkt Viertel" gets a
        // 15-minute step, and any unmatched value falls back to `DayCalculator`.
        val calculator: DateCalculator = when (interval) {
            "Sofort" -> SofortCalculator(state)
            "Zeitpunkt" -> TimepointCalculator(state)
            "Zeitpunkt Viertel" -> TimepointQuarterCalculator(state).apply { minuteStep = 15 }
            "Tag" -> DayCalculator(state)
            "Woche" -> WeekCalculator(state)
            "Monat" -> MonthCalculator(state)
            "semester" -> {
                // The "semester" choice starts with no selection (-1), no adapter and no labels.
                DateSliderDialog(state).apply {
                    selectedMillis = -1L
                    hasMultipleMatches = false
                    adapter = null
                    labels = null
                }
            }
            else -> {
                // Unknown interval, fall back to days
                DayCalculator(state)
            }
        }
        state.controller = calculator

        // Sets the default hour both on the calculator and on its calendar's HOUR_OF_DAY, leaving
        // the other fields as they are.
        intervalPart.defaultTime?.let { hour ->
            calculator.apply {
                this.hour = hour
                calendar.set(Calendar.HOUR_OF_DAY, hour)
            }
        }
        // Replaces the seven-slot `enabledDays` list created above.
        intervalPart.weekdayBlacklist?.let {
            state.enabledDays = it
        }
        // Parses with the "yyyy-MM-dd HH:mm:ss" pattern in English locale; on a parse error the
        // trace is printed, `minDate` becomes null and no start bound is set.
        intervalPart.dateMin?.let { dateTime ->
            val date = try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(dateTime)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            state.minDate = date
            date?.let {
                rightColor.setStart(date.time)
            }
        }
        // Same parsing as `dateMin`; a bad string leaves `maxDate` null and `rightColor` without
        // an end bound.
        intervalPart.dateMax?.let { dateTime ->
            val date = try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(dateTime)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            state.maxDate = date
            date?.let {
                rightColor.setEnd(date.time)
            }
        }
        // `daysInPast` goes to `maxOffsetDays` and the `theme` rule; `maxCalendar` is cleared so
        // it is worked out again from the offset.
        intervalPart.daysInPast?.let { daysInPast ->
            state.maxOffsetDays = daysInPast
            theme.setDaysInPast(state.maxOffsetDays)
            state.maxCalendar = null
        }
        intervalPart.daysInFuture?.let { daysInFuture ->
            state.minOffsetDays = daysInFuture
            theme.setDaysInFuture(state.minOffsetDays)
            state.minCalendar = null
        }
        intervalPart.semesterTicket?.let { enabled ->
            state.flagQ = enabled
        }
        // The in-semester, in-break and mode values are copied only when the semester ticket flag
        // is on; otherwise `mode` keeps its default.
        if (state.flagQ) {
            state.flagR = intervalPart.semesterTicketInSemester
            state.flagS = intervalPart.semesterTicketInBreak
            state.mode = intervalPart.semesterType
        }

        // Seeds the flow with the current mode so the first semester load starts right away.
        sliderFlow.tryEmit(state.mode)
        state.listener = this
        // `mapLatest` cancels a load still running when a newer mode arrives, so only the latest
        // mode's periods reach `onEach`.
        sliderFlow
            .mapLatest { mode ->
                mode to semesterRepository.loadSemesters(mode)
            }
            .flowOn(coDispatchers.io())
            .onEach { (type, periods) ->
                state.rangeList.apply {
                    // The list is cleared, refilled and sorted in place; being copy-on-write,
                    // readers see either the old or the new contents.
                    clear()
                    addAll(periods)
                    sortWith(SemesterComparator())
                }

                if (sliderReady) {
                    // The emitted mode is compared with state.mode, which holds the last applied
                    // mode, so an index that differs from it resets the controller.
                    if (state.flagQ && state.mode != type) {
                        // A changed mode resets the controller, records the new mode and works out
                        // the selection again from the adjusted controller calendar.
                        state.controller.reset()
                        state.mode = type
                        setEnabledState(state.isAllowed)
                        val calendar = if (state.controller.initialized) {
                            Calendar.getInstance().apply {
                                timeInMillis = state.controller.calendar.timeInMillis
                                state.controller.adjustToAllowed(this)
                            }
                        } else {
                            null
                        }
                        val instant = calendar?.toInstant()
                        selectedInstant = instant

                        if (instant != null) {
                            updateDisplay(instant)
                        } else {
                            // With no adjusted calendar, the field shows the invalid-date error
                            // instead of a date.
                            createValidationResult(
                                ValidationError(viewContext().getString(R.string.eos_ms_validation_date_invalid))
                            )
                        }
                    }
                } else {
                    sliderReady = true

                    state.formatter = this
                    applyRangeLimits(state)
                    val isSemesterTicketEnabled = state.flagQ
                    val disabledDaysList = state.disabledDays
                    // Ranges are collected only for the "semester" title when exactly one of
                    // `flagR` and `flagS` is set: `flagR` gathers ranges within the resolved
                    // calendars, `flagS` disables every semester's date range.
                    if (isSemesterTicketEnabled && state.title == "semester" && state.flagR != state.flagS) {
                        val semesterList = state.rangeList
                        if (state.flagR) {
                            state.collectRanges(
                                semesterList,
                                state.resolveMaxCalendar(),
                                state.resolveMinCalendar(),
                                disabledDaysList
                            )
                        }
                        if (state.flagS) {
                            for (semester in semesterList) {
                                disabledDaysList.add(semester.dateRange)
                            }
                        }
                    }

                    val nowMillis = state.timeInMillis
                    state.theme.setNow(nowMillis)
                    // The controller must be marked initialized with the current time before the
                    // bounds below are read and adjusted.
                    with(state.controller) {
                        initialized = true
                        calendar.timeInMillis = nowMillis
                    }

                    // The lower end of the span comes from `resolveMaxCalendar` and the upper end
                    // from `resolveMinCalendar`.
                    var currentMin = state.resolveMaxCalendar().timeInMillis
                    var currentMax = state.resolveMinCalendar().timeInMillis
                    val disabledDays = ArrayList(disabledDaysList)
                    // Shrink the span by the disabled ranges at both ends; an empty span leaves no valid date
                    var spanBlocked = false
                    // Ranges are checked in start order for the lower end, then in end order for
                    // the upper end; once the ends meet or cross, checking stops.
                    Collections.sort(disabledDays, StartDateComparator())
                    for (range in disabledDays) {
                        if (range.covers(currentMin)) {
                            currentMin = range.start().timeInMillis
                            if (currentMax <= currentMin) {
                                spanBlocked = true
                                break
                            }
                        }
                    }
                    if (!spanBlocked) {
                        Collections.sort(disabledDays, EndDateComparator())
                        for (range in disabledDays) {
                            if (range.covers(currentMax)) {
                                currentMax = range.end().timeInMillis
                                if (currentMax <= currentMin) {
                                    spanBlocked = true
                                    break
                                }
                            }
                        }
                    }
                    // A blocked span is passed to the controller as a null disabled date;
                    // otherwise the controller just refreshes.
                    if (spanBlocked) {
                        state.controller.addDisabled(null)
                    } else {
                        state.controller.refresh()
                    }

                    if (disabledDaysList.isNotEmpty()) {
                        val dateList = ArrayList(disabledDaysList)
                        var hasMin = false
                        var minMatch: DateRange? = null
                        // Each matching range overwrites the previous one, so the last range in
                        // list order that covers `maxCalendar` wins.
                        dateList.forEach {
                            if (it.covers(state.maxCalendar.timeInMillis)) {
                                hasMin = true
                                minMatch = it
                            }
                        }
                        if (hasMin) {
                            // `maxCalendar` moves to that range's start, one day later when
                            // `flagS` is set.
                            state.maxCalendar = minMatch!!.start()
                            if (state.flagS) {
                                state.maxCalendar.add(Calendar.DAY_OF_MONTH, 1)
                            }
                            state.controller.setDate(state.maxCalendar)
                        }

                        var hasMax = false
                        var maxMatch: DateRange? = null
                        dateList.forEach {
                            if (it.covers(state.minCalendar.timeInMillis)) {
                                hasMax = true
                                maxMatch = it
                            }
                        }
                        if (hasMax) {
                            // `minCalendar` moves to the covering range's end minus one day.
                            state.minCalendar = maxMatch!!.end()
                            state.minCalendar.add(Calendar.DAY_OF_MONTH, -1)
                            state.controller.setDate(state.minCalendar)
                        }

                        val selectedCalendar = if (state.controller.initialized) {
                            Calendar.getInstance().apply {
                                timeInMillis = state.controller.calendar.timeInMillis
                                state.controller.adjustToAllowed(this)
                            }
                        } else {
                            null
                        }

                        // If the adjusted selection lies outside the two calendars, the crossed
                        // bound is passed to `addDisabled` as a new Calendar rather than the
                        // state's own instance.
                        selectedCalendar?.let {
                            if (it.before(state.maxCalendar)) {
                                val bound = state.maxCalendar.toInstant()
                                state.controller.addDisabled(
                                    Calendar.getInstance().apply { timeInMillis = bound.toEpochMilli() }
                                )
                            }
                            if (it.after(state.minCalendar)) {
                                val bound = state.minCalendar.toInstant()
                                state.controller.addDisabled(
                                    Calendar.getInstance().apply { timeInMillis = bound.toEpochMilli() }
                                )
                            }
                        }

                        // The filters run on the final bounds before both are pushed back into the
                        // controller.
                        state.colorSet.applyFilters(state.maxCalendar, state.minCalendar)

                        state.controller.setDate(state.maxCalendar)
                        state.controller.setDate(state.minCalendar)
                    }

                    // Only when nothing was edited yet is the computed start date shown and
                    // written to the view; `updateDisplay` also sets `dateEdited`.
                    if (!dateEdited) {
                        val selectedCalendar =
                            if (dialogState.controller.initialized) {
                                Calendar.getInstance().apply {
                                    timeInMillis =
                                        dialogState.controller.calendar.timeInMillis
                                    dialogState.controller.adjustToAllowed(this)
                                }
                            } else {
                                null
                            }
                        val instant = selectedCalendar?.toInstant()

                        var formattedDate: String? = null
                        if (instant != null) {
                            updateDisplay(instant)
                            // Formatted with the default locale, unlike the English-locale parsing
                            // above; it stays null when no date could be worked out.
                            formattedDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date.from(instant))
                        } else {
                            createValidationResult(
                                ValidationError(viewContext().getString(R.string.eos_ms_validation_date_invalid))
                            )
                        }

                        setEnabledState(dialogState.isAllowed)
                        applyToView(view, formattedDate, 1)
                    }
                }
            }.launchIn(scope + coDispatchers.main())
        return state
    }

    /**
     * Sends the chosen index into `sliderFlow`, where it is handled as a semester mode and
     * triggers a new load.
     */
    override fun onIndexSelected(originalIndex: Int) {
        sliderFlow.tryEmit(originalIndex)
    }

    /**
     * Counts any displayed instant as an edit, so the initial setup won't write over it.
     */
    override fun updateDisplay(instant: Instant) {
        dateEdited = true
        super.updateDisplay(instant)
    }

    /**
     * Ignores the passed flag and always uses the current state's `isAllowed`.
     */
    override fun updateEnabled(enabled: Boolean) {
        setEnabledState(dialogState.isAllowed)
    }
}
