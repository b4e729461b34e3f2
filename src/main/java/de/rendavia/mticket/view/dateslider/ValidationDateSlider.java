/*
 * Builds the allowed date range for a validity date picker from JSON validation data, and picks
 * the Interval implementation that draws and aligns the picker. parseValidationData stores the
 * interval type, the min/max dates, the day offsets, the weekday blacklist and the semester flags.
 * The lower and upper validity limits are then computed lazily from the fixed mNow. init() loads
 * semesters through the SemesterProvider and turns them into blacklisted periods. It then checks
 * whether those periods cover the whole range, lets the interval set its limits, and moves the
 * limits off blacklisted periods. The public constructors call init() at once. The
 * newUninitedSlider factories do not, so callers set a provider and call init() before
 * createDialog.
 */
package de.rendavia.mticket.view.dateslider;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.core.CalendarFilterChain;
import app.core.DatePeriodRule;
import app.core.DateRangeValidator;
import app.core.DateRangeValidator2;
import app.core.DateRuleDefault;
import app.core.EndDateComparator;
import app.core.Semester;
import app.core.SemesterComparator;
import app.core.StartDateComparator;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.model.CalendarPeriod;
import de.rendavia.mticket.view.dateslider.interval.Interval;
import de.rendavia.mticket.view.dateslider.interval.IntervalDay;
import de.rendavia.mticket.view.dateslider.interval.IntervalMonth;
import de.rendavia.mticket.view.dateslider.interval.IntervalNow;
import de.rendavia.mticket.view.dateslider.interval.IntervalPayment;
import de.rendavia.mticket.view.dateslider.interval.IntervalSemester;
import de.rendavia.mticket.view.dateslider.interval.IntervalTime;
import de.rendavia.mticket.view.dateslider.interval.IntervalTimeQuarter;
import de.rendavia.mticket.view.dateslider.interval.IntervalWeek;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ValidationDateSlider {

    private static final String TAG = "ValidationDateSlider";
    /**
     * Used only by calendarToString, which prints a Calendar with millisecond precision.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Results of getChoices: INVALID when the interval cannot select a time, ONE when the slider
     * is not changeable, MANY otherwise.
     */
    public static final int CHOICES_INVALID = 0;
    public static final int CHOICES_ONE = 1;
    public static final int CHOICES_MANY = 2;

    /**
     * JSON keys read by parseValidationData. The INTERVAL_* values below are matched exactly and
     * case-sensitively in createIntervalImpl.
     */
    public static final String INTERVAL = "interval";
    public static final String INTERVAL_SOFORT = "Sofort";
    public static final String INTERVAL_ZEITPUNKT = "Zeitpunkt";
    public static final String INTERVAL_ZEITPUNKT_VIERTEL = "Zeitpunkt Viertel";
    public static final String INTERVAL_TAG = "Tag";
    public static final String INTERVAL_WOCHE = "Woche";
    public static final String INTERVAL_MONAT = "Monat";
    public static final String INTERVAL_SEMESTER = "semester";

    /**
     * A non-numeric value under this key is applied as 0.
     */
    public static final String DEFAULT_TIME = "default_time";

    /**
     * Array of integers in Calendar.DAY_OF_WEEK - 1 form, so 0 is Sunday.
     */
    public static final String WEEKDAY_BLACKLIST = "weekday_blacklist";

    /**
     * Both dates are parsed with the pattern "yyyy-MM-dd HH:mm:ss".
     */
    public static final String DATE_MIN = "date_min";
    public static final String DATE_MAX = "date_max";

    public static final String CALENDRICAL_PERIOD_DUE_DATE = "calendrical_period_due_date";

    public static final String DAYS_IN_PAST = "days_in_past";
    public static final String DAYS_IN_FUTURE = "days_in_future";

    public static final String SEMESTERTICKET = "semesterticket";
    public static final String SEMESTERTICKET_IN_SEMESTER = "semesterticket_in_semester";
    public static final String SEMESTERTICKET_IN_BREAK = "semesterticket_in_break";
    public static final String SEMESTER_TYPE = "semester_type";

    public static final String MINIMUM_DATE = "minimum_date";
    public static final String MAXIMUM_DATE = "maximum_date";

    private String mInterval;

    /**
     * Epoch millis that anchors every limit computation; the limits never read the live clock.
     */
    private long mNow;
    /**
     * Copied in the dialog's onStart and handed back to the interval by resetToChosenTime.
     */
    private Calendar mChosenTime; //time selected when the dialog was started
    private Interval mIntervalImpl; // implementation of the interval given by the service

    /**
     * Only the (long, boolean) constructor sets this, so every other slider reports not
     * changeable.
     */
    private boolean mChangeable;

    /**
     * A null value means stale. getLowerValidityLimit and getUpperValidityLimit recompute the
     * limit on the next access.
     */
    private Calendar mLowerValidityLimit = null; //the lower Limit of the Validiy
    private Calendar mUpperValidityLimit = null; //the upper limit of the Validiy

    private Integer mCalendricalPeriodDueDate;

    /**
     * Empty by default, so no weekday is excluded until the JSON supplies a list.
     */
    private List<Integer> mWeekdayBlackList = new ArrayList<>(7);
    /**
     * Periods in which no valid date may lie. init() appends semester periods here, and
     * getBlacklist hands out this same list.
     */
    private List<CalendarPeriod> mBlackList = new ArrayList<>();

    /**
     * Zero offsets place both limits on the day of mNow.
     */
    private int mDaysInPast = 0;
    private int mDaysInFuture = 0;

    private Date mDateMin = null;
    private Date mDateMax = null;

    //semesterticket
    private boolean mSemesterTicket;
    private int mSemesterType;
    /**
     * Kept sorted by SemesterComparator. The empty default makes isInSemester return false for any
     * date.
     */
    private List<Semester> mSemesterList;
    /**
     * Must be set before init() or changeSemesterType for semester tickets; otherwise
     * loadSemesterTypeFromDB throws.
     */
    private SemesterProvider mSemesterProvider = null;

    private boolean mSemesterTicketInSemester;
    private boolean mSemesterTicketInBreak;

    /**
     * The constructors register the four filters below in a fixed order. init() applies the chain
     * to both limits only when the blacklist is non-empty.
     */
    private CalendarFilterChain mDatefilters = new CalendarFilterChain();
    private DateRangeValidator2 mMinMaxFilter = new DateRangeValidator2();
    private DateRangeValidator mRelativeRangeFilter = new DateRangeValidator();
    private DatePeriodRule mPeriodFilter = new DatePeriodRule();
    private DateRuleDefault mWeekdayFilter = new DateRuleDefault();

    private TitleProvider mTitleProvider;

    public String getInterval() {
        return mInterval;
    }

    public String formatDateTime(Context context, Date date) {
        return mIntervalImpl.formatDateTime(context, date);
    }

    public boolean isWeekdayBlacklisted(int dayOfWeekFromJavaCalendar) {
        // Converts Java's 1-based DAY_OF_WEEK into the list's 0-based form. For example,
        // Calendar.MONDAY (2) looks up 1.
        return mWeekdayBlackList.contains(dayOfWeekFromJavaCalendar - 1);
    }

    /**
     * Returns null when parsing fails, after printing the stack trace. Callers then leave the
     * corresponding filter and clamp unset.
     */
    private static Date convertStringToDate(String dateFormat, String strDate) {
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        try {
            date = format.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * An unknown or null interval string falls back to IntervalDay with a warning, so the slider
     * always gets an implementation here.
     */
    private Interval createIntervalImpl(String interval) {

        if (INTERVAL_SOFORT.equals(interval)) {
            return new IntervalNow(this);
        } else if (INTERVAL_ZEITPUNKT.equals(interval)) {
            return new IntervalTime(this);
        } else if (INTERVAL_ZEITPUNKT_VIERTEL.equals(interval)) {
            return new IntervalTimeQuarter(this);
        } else if (INTERVAL_TAG.equals(interval)) {
            return new IntervalDay(this);
        } else if (INTERVAL_WOCHE.equals(interval)) {
            return new IntervalWeek(this);
        } else if (INTERVAL_MONAT.equals(interval)) {
            return new IntervalMonth(this);
        } else if (INTERVAL_SEMESTER.equals(interval)) {
            return new IntervalSemester(this);
        }
        LogCat.w(TAG, "createIntervalImpl unknown interval=" + interval + ". Using fallback day");
        return new IntervalDay(this);
    }

    private Calendar getSelectedTime() {
        return mIntervalImpl.getSelectedTime();
    }

    /**
     * Returns a fresh aligned copy, so callers cannot change the interval's stored time through
     * it. Returns null when no time can be picked, which adjustInitialTime relies on.
     */
    public Calendar getInitialTime() {
        if (mIntervalImpl.canSelectTime()) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(mIntervalImpl.getInitialTime().getTimeInMillis());
            mIntervalImpl.alignTime(cal);
            return cal;
        } else {
            return null;
        }
    }

    public void setInitialTime(Calendar initialTime) {
        mIntervalImpl.setInitialTime(initialTime);
    }

    /**
     * The interval key is read without a check and must be present. Every other key is applied
     * only when present and not JSON null.
     */
    private void parseValidationData(JsonObject validationData) {
        if (validationData == null) {
            return;
        }
        mInterval = validationData.get(INTERVAL).getAsString();
        // Created first because setDefaultTime below needs the implementation.
        mIntervalImpl = createIntervalImpl(mInterval);

        if (!GsonUtils.isNull(validationData.get(DEFAULT_TIME))) {
            int defaultTime = 0;
            JsonElement defaultTimeElement = validationData.get(DEFAULT_TIME);
            if (defaultTimeElement.isJsonPrimitive() && defaultTimeElement.getAsJsonPrimitive().isNumber()) {
                defaultTime = validationData.get(DEFAULT_TIME).getAsInt();
            }
            mIntervalImpl.setDefaultTime(defaultTime);
        }

        // A supplied array replaces the default empty list entirely.
        if (!GsonUtils.isNull(validationData.get(WEEKDAY_BLACKLIST))) {
            JsonArray weekdayBlackList = validationData.get(WEEKDAY_BLACKLIST).getAsJsonArray();
            List<Integer> weekdayInts = new ArrayList<>();
            for (JsonElement day : weekdayBlackList) {
                weekdayInts.add(day.getAsInt());
            }
            mWeekdayBlackList = weekdayInts;
        }

        // An unparseable date leaves mDateMin null, so neither the range filter nor the lower
        // clamp uses it.
        if (!GsonUtils.isNull(validationData.get(DATE_MIN))) {
            String sMinDate = validationData.get(DATE_MIN).getAsString();
            mDateMin = convertStringToDate("yyyy-MM-dd HH:mm:ss", sMinDate);
            if (mDateMin != null) {
                mMinMaxFilter.setStart(mDateMin.getTime());
            }
        }

        if (!GsonUtils.isNull(validationData.get(DATE_MAX))) {
            String sMaxDate = validationData.get(DATE_MAX).getAsString();
            mDateMax = convertStringToDate("yyyy-MM-dd HH:mm:ss", sMaxDate);
            if (mDateMax != null) {
                mMinMaxFilter.setEnd(mDateMax.getTime());
            }
        }

        if (!GsonUtils.isNull(validationData.get(CALENDRICAL_PERIOD_DUE_DATE))) {
            this.mCalendricalPeriodDueDate = validationData.get(CALENDRICAL_PERIOD_DUE_DATE).getAsInt();
        }

        // Each offset also drops its cached limit, so the next getter recomputes it with the new
        // value.
        if (!GsonUtils.isNull(validationData.get(DAYS_IN_PAST))) {
            mDaysInPast = validationData.get(DAYS_IN_PAST).getAsInt();
            mRelativeRangeFilter.setDaysInPast(mDaysInPast);
            invalidateLowerValidityLimit();
        }
        if (!GsonUtils.isNull(validationData.get(DAYS_IN_FUTURE))) {
            mDaysInFuture = validationData.get(DAYS_IN_FUTURE).getAsInt();
            mRelativeRangeFilter.setDaysInFuture(mDaysInFuture);
            invalidateUpperValidityLimit();
        }

        // A missing key means no semester ticket. In that case the in-semester and in-break flags
        // stay false, and the semester type stays 0.
        if (validationData.has(SEMESTERTICKET)) {
            this.mSemesterTicket = validationData.get(SEMESTERTICKET).getAsBoolean();
        } else {
            this.mSemesterTicket = false;
        }

        if (this.mSemesterTicket) {
            if (validationData.has(SEMESTERTICKET_IN_SEMESTER)) {
                this.mSemesterTicketInSemester = validationData.get(SEMESTERTICKET_IN_SEMESTER).getAsBoolean();
            } else {
                this.mSemesterTicketInSemester = false;
            }

            if (validationData.has(SEMESTERTICKET_IN_BREAK)) {
                this.mSemesterTicketInBreak = validationData.get(SEMESTERTICKET_IN_BREAK).getAsBoolean();
            } else {
                this.mSemesterTicketInBreak = false;
            }

            // Without this key the type keeps the constructor's default of 0.
            if (validationData.has(SEMESTER_TYPE)) {
                this.mSemesterType = validationData.get(SEMESTER_TYPE).getAsInt();
            }
        }
    }

    /**
     * Replaces the current list with the provider's semesters for this type, sorted.
     */
    private void loadSemesterTypeFromDB(int semesterType) {
        if (mSemesterProvider == null) {
            throw new IllegalStateException("Semester provider not set");
        }
        setSemesterList(mSemesterProvider.loadSemesters(semesterType));
    }

    /**
     * Sorts the given list in place, so the provider must return a mutable list.
     */
    private void setSemesterList(List<Semester> semesterList) {
        Collections.sort(semesterList, new SemesterComparator());
        this.mSemesterList = semesterList;
    }

    /**
     * Linear scan that returns true as soon as any semester's range contains the calendar.
     */
    private static boolean isInSemester(List<Semester> semesterList, Calendar cal) {
        for (Semester semester : semesterList) {
            if (semester.getDateRange().contains(cal)) {
                return true;
            }
        }
        return false;
    }

    public boolean isInSemester(Calendar cal) {
        return isInSemester(mSemesterList, cal);
    }

    /**
     * Returns the text "null" for a null calendar instead of throwing.
     */
    public static String calendarToString(Calendar cal) {
        if (cal == null) {
            return "null";
        }
        return DATE_FORMAT.format(cal.getTime());
    }

    /**
     * Appends to the given list without clearing it, so each call adds its periods again. With
     * both flags on, or both off, nothing is blacklisted.
     */
    private void fillBlackListWithSemesters(List<CalendarPeriod> blackList) {
        if (mSemesterTicketInSemester == mSemesterTicketInBreak) {
            //if both are selected or none
            return;
        }

        if (mSemesterTicketInSemester) {
            // These getters compute and cache the limits here, before the interval's initLimits
            // runs.
            Calendar lower = getLowerValidityLimit();
            Calendar upper = getUpperValidityLimit();

            // add all breaks between first and last day
            calculateSemesterBreaks(mSemesterList, lower, upper, blackList);
        }

        if (mSemesterTicketInBreak) {
            //when using semester ticket in semester break
            //the Semester times must be added to the  blackList, so that they are no valid validTo dates
            for (Semester semester : mSemesterList) {
                blackList.add(semester.getDateRange());
            }
        }

    }

    /**
     * Recursive scan in whole-day steps. It skips semester days from lower to the first
     * non-semester day, which becomes the break start. It then skips non-semester days to the next
     * semester day or to upper, which becomes the break end. Finally it adds that period and
     * continues from there. For example, a semester Jan 1–10 with a window Jan 1–31 starts a break
     * on Jan 11 and ends it where the next semester day or upper is reached.
     */
    private void calculateSemesterBreaks(List<Semester> semesterList, Calendar lower, Calendar upper, Collection<CalendarPeriod> semesterBreaks) {
        Calendar currentCal = (Calendar)lower.clone();

        while (isInSemester(semesterList, currentCal) && currentCal.before(upper)) {
            currentCal.add(Calendar.DAY_OF_MONTH, 1);
        }

        Calendar breakStart = (Calendar)currentCal.clone();
        // When lower itself lies outside every semester, the break starts exactly at lower without
        // day alignment.
        if (breakStart.after(lower)) {
            mIntervalImpl.alignDayStartTime(breakStart);
        }

        // Stepping past upper means no break lies inside the window.
        if (breakStart.after(upper)) {
            return;
        }

        while (!isInSemester(semesterList, currentCal) && currentCal.before(upper)) {
            currentCal.add(Calendar.DAY_OF_MONTH, 1);
        }

        Calendar breakEnd = (Calendar)currentCal.clone();
        if (breakEnd.before(upper)) {
            // last day always runs to the end
            mIntervalImpl.alignDayEndTime(breakEnd);
        } if (breakEnd.after(upper)) {
            breakEnd.setTime(upper.getTime());
        }

        semesterBreaks.add(new CalendarPeriod(breakStart, breakEnd));

        // Continues from the semester day that ended this break, so each level handles one
        // semester-and-break pair.
        if (currentCal.before(upper)) {
            calculateSemesterBreaks(semesterList, currentCal, upper, semesterBreaks);
        }
    }

    /**
     * Returns true when the blacklist covers the whole window. It pushes lower forward to the end
     * of each period that contains it; sorting by start lets chained periods be followed. It then
     * pulls upper back to the begin of each period that contains it, and reports when the two meet
     * or cross. For example, window 1–10 with periods 1–5 and 4–12: lower moves to 5, then to 12,
     * which is at least 10, so true.
     */
    private boolean checkBlacklisted() {
        //check if LowerValidityLimit or UpperValidityLimit is in CalendarPeriod in blacklist
        long lower=getLowerValidityLimit().getTimeInMillis();
        long upper=getUpperValidityLimit().getTimeInMillis();
        long newLower=lower;
        long newUpper=upper;
        // Works on a copy, so sorting does not reorder mBlackList.
        List<CalendarPeriod> bl=new ArrayList<>(mBlackList);
        Collections.sort(bl, new StartDateComparator());
        for (CalendarPeriod calP : bl) {
            if(calP.contains(newLower)){
                newLower=calP.getPeriodEnd().getTimeInMillis();
                if(upper<=newLower){
                    return true;
                }
            }
        }
        Collections.sort(bl,new EndDateComparator());
        for (CalendarPeriod calP : bl) {
            if(calP.contains(newUpper)){
                newUpper=calP.getPeriodBegin().getTimeInMillis();
                if(newUpper<=newLower){
                    return true;
                }
            }
        }
        return false;
    }

    private void invalidateLowerValidityLimit() {
        mLowerValidityLimit = null;
    }

    /**
     * Splits the offset into 31-day months plus the remaining days. For example, 45 goes back 1
     * calendar month and then 14 days. With zero days the interval's own time alignment is used;
     * otherwise the limit goes to the start of the day. The limit is then raised to minimalDate if
     * that is later, and finally moved forward past blacklisted weekdays.
     */
    private void updateLowerValidityLimit(int daysInPast, Date minimalDate) {
        Calendar lowerCal = Calendar.getInstance();
        lowerCal.setTimeInMillis(mNow);
        int monthInPast = daysInPast / 31;
        int daysInPastSave = daysInPast % 31;
        lowerCal.add(Calendar.MONTH, -monthInPast);
        lowerCal.add(Calendar.DAY_OF_MONTH, -daysInPastSave);
        if (daysInPast == 0) {
            mIntervalImpl.alignTime(lowerCal);
        } else {
            mIntervalImpl.alignDayStartTime(lowerCal);
        }

        if (minimalDate != null) {
            long min = Math.max(lowerCal.getTimeInMillis(), minimalDate.getTime());
            lowerCal.setTimeInMillis(min);
        }

        //check for weekday on lowerCal
        checkValidityLimitAgainstWeekdayBlackList(lowerCal, 1);

        mLowerValidityLimit = lowerCal;

    }

    /**
     * Weekdays in WeekdayBlackList are Calendar.DAY_OF_WEEK - 1,
     * i.e. 0=Sunday, 6=Saturday.
     */
    private void checkValidityLimitAgainstWeekdayBlackList(Calendar cal, int addition) {
        // Returns early when the list is null.
        if (mWeekdayBlackList == null) {
            // uninitialized
            return;
        }

        // Steps at most eight days, in the direction of addition: +1 moves lower forward and -1
        // moves upper back. If every weekday is blacklisted, the loop simply ends after those
        // steps.
        for (int i = 0; i <= 7; ++i) {
            if (mWeekdayBlackList.contains(cal.get(Calendar.DAY_OF_WEEK) - 1)) {
                cal.add(Calendar.DAY_OF_MONTH, addition);
            } else {
                break;
            }
        }
    }

    /**
     * Computed lazily from the current mDaysInPast and mDateMin against the fixed mNow.
     */
    public Calendar getLowerValidityLimit() {
        if (mLowerValidityLimit == null) {
            updateLowerValidityLimit(mDaysInPast, mDateMin);
        }
        return mLowerValidityLimit;
    }

    private void invalidateUpperValidityLimit() {
        mUpperValidityLimit = null;
    }

    /**
     * Uses the same 31-day month split forward; for example, 31 becomes 1 month and 0 days. Unlike
     * the lower limit, the result is always aligned to day end. It is then lowered to maximalDate
     * if that is earlier and moved back past blacklisted weekdays.
     */
    private void updateUpperValidityLimit(int daysInFuture, Date maximalDate) {
        Calendar upperCal = Calendar.getInstance();
        upperCal.setTimeInMillis(mNow);

        int monthInFuture = daysInFuture / 31;
        int daysInFutureSave = daysInFuture % 31;

        upperCal.add(Calendar.MONTH, monthInFuture);
        upperCal.add(Calendar.DAY_OF_MONTH, daysInFutureSave);
        mIntervalImpl.alignDayEndTime(upperCal);

        if (maximalDate != null) {
            long min = Math.min(upperCal.getTimeInMillis(), maximalDate.getTime());
            upperCal.setTimeInMillis(min);
        }

        //check for weekday on upperCal
        checkValidityLimitAgainstWeekdayBlackList(upperCal, -1);

        mUpperValidityLimit = upperCal;
    }

    public Calendar getUpperValidityLimit() {
        if (mUpperValidityLimit == null) {
            updateUpperValidityLimit(mDaysInFuture, mDateMax);
        }
        return mUpperValidityLimit;
    }

    public int getChoices() {

        if (!mIntervalImpl.canSelectTime()) {
            return CHOICES_INVALID;
        }

        if (!isChangeable()) {
            return CHOICES_ONE;
        }

        return CHOICES_MANY;
    }

    /**
     * Only drops the cached upper limit. mMinMaxFilter keeps whatever end was parsed from the
     * JSON.
     */
    public void setMaxDate(Date maxDate) {
        mDateMax = maxDate;
        invalidateUpperValidityLimit();
    }

    /**
     * Only drops the cached lower limit. mMinMaxFilter keeps whatever start was parsed from the
     * JSON.
     */
    public void setMinDate(Date minDate) {
        mDateMin = minDate;
        invalidateLowerValidityLimit();
    }

    public int getDaysInFuture() {
        return mDaysInFuture;
    }

    public int getDaysInPast() {
        return mDaysInPast;
    }

    public Date getMaxDate() {
        return mDateMax;
    }

    public Date getMinDate() {
        return mDateMin;
    }

    /**
     * Reads the cached limit fields directly, so they must already be computed; in init(),
     * checkBlacklisted does this. When several periods contain a limit, the last one in list order
     * decides.
     */
    private void adjustUpperAndLowerByBlacklist() {
        List<CalendarPeriod> blacklist = new ArrayList<>(mBlackList);

        //calculate LowerValidityLimit
        boolean change = false;
        CalendarPeriod sLower = null;
        for (CalendarPeriod sBlackList : blacklist) {
            if (sBlackList.contains(mLowerValidityLimit)) {
                sLower = sBlackList;
                change = true;
            }
        }

        // Lower moves to the end of its period, plus one day for in-break tickets, and is aligned
        // to day end.
        if (change) {
            mLowerValidityLimit = sLower.getPeriodEnd();
            if (mSemesterTicketInBreak) {
                mLowerValidityLimit.add(Calendar.DATE, 1);
            }

            mIntervalImpl.alignDayEndTime(mLowerValidityLimit);
        }

        //calculate UpperValidityLimit
        CalendarPeriod sUpper = null;
        change = false;
        for (CalendarPeriod sBlackList : blacklist) {
            if (sBlackList.contains(mUpperValidityLimit)) {
                sUpper = sBlackList;
                change = true;
            }
        }

        // Upper moves to the day before its period begins and is aligned to day end.
        if (change) {
            mUpperValidityLimit = sUpper.getPeriodBegin();
            mUpperValidityLimit.add(Calendar.DATE, -1);
            mIntervalImpl.alignDayEndTime(mUpperValidityLimit);
        }
    }

    /**
     * Clamps the interval's initial time into the current limits. It is skipped when the interval
     * cannot select a time.
     */
    private void adjustInitialTime() {
        if (getInitialTime() == null) {
            return;
        }

        if (getInitialTime().before(mLowerValidityLimit)) {
            setInitialTime(mLowerValidityLimit);
        }

        if (getInitialTime().after(mUpperValidityLimit)) {
            setInitialTime(mUpperValidityLimit);
        }
    }

    /**
     * Both the constructor flag and the interval must allow changes.
     */
    public boolean isChangeable() {
        if (!mChangeable) {
            return false;
        }
        return mIntervalImpl.isChangeable();
    }

    public void setTitleProvider(TitleProvider provider) {
        mTitleProvider = provider;
    }

    public TitleProvider getTitleProvider() {
        return mTitleProvider;
    }

    public interface TitleProvider {
        String getTitle();
    }

    /**
     * @return true if the semesterType has changed, false otherwise
     */
    public boolean changeSemesterType(int newSemType) {
        // Returns false for non-semester tickets and when the type is unchanged. Otherwise the
        // list is reloaded, which throws without a provider. The blacklist built in init() is left
        // as it is.
        if (!this.mSemesterTicket) {
            return false;
        }

        if (mSemesterType == newSemType) {
            return false;
        }

        loadSemesterTypeFromDB(newSemType);
        mSemesterType = newSemType;
        mIntervalImpl.onSemesterTypeChanged();

        return true;
    }

    /**
     * @return List containing all CalendarPeriods which are used to describe areas where no valid date is.
     */
    public List<CalendarPeriod> getBlacklist() {
        // Returns the live list, so changes by callers affect later checks.
        return mBlackList;
    }

    public List<Semester> getSemesterList() {
        return mSemesterList;
    }

    public boolean isSemesterTicket() {
        return mSemesterTicket;
    }

    public boolean isSemesterTicketInSemester() {
        return mSemesterTicketInSemester;
    }

    public boolean isSemesterTicketInBreak() {
        return mSemesterTicketInBreak;
    }

    /**
     * The order matters. Semesters must be loaded and blacklisted before checkBlacklisted computes
     * the limits. mNow is handed to the relative filter and the interval. A fully blacklisted
     * window clears the initial time; otherwise the interval sets up its limits. With a non-empty
     * blacklist, the limits are moved off blacklisted periods, the initial time is clamped, the
     * filter chain is applied, and both limits are aligned to day end.
     */
    public void init() {
        if (mSemesterTicket) {
            loadSemesterTypeFromDB(mSemesterType);
            fillBlackListWithSemesters(mBlackList);
        }

        mRelativeRangeFilter.setNow(mNow);
        mIntervalImpl.setInitialTime(mNow);

        if (checkBlacklisted()) {
            //reset initial Time
            mIntervalImpl.setInitialTime(null);
        } else {
            //adjust Initialtime and LowerValidityLimit, UpperValidityLimit
            mIntervalImpl.initLimits();
        }

        if (!mBlackList.isEmpty()) {
            adjustUpperAndLowerByBlacklist();
            adjustInitialTime();
            getDatefilters().applyFilters(mLowerValidityLimit, mUpperValidityLimit);
            mIntervalImpl.alignDayEndTime(mLowerValidityLimit);
            mIntervalImpl.alignDayEndTime(mUpperValidityLimit);
        }

    }

    /**
     * Forwards the time to the interval as its selected time.
     */
    public void setTime(Calendar time) {
        mIntervalImpl.setSelectedTime(time);
    }

    /**
     * Before the dialog has started, mChosenTime is still null, and that null is what gets passed
     * on.
     */
    public void resetToChosenTime() {
        setTime(this.mChosenTime);
    }

    public long getNow() {
        return this.mNow;
    }

    public CalendarFilterChain getDatefilters() {
        return this.mDatefilters;
    }


    /**
     * Parses no JSON and calls no init(). The slider uses IntervalPayment and is never changeable.
     */
    public static ValidationDateSlider newPaymentValiditySlider(long now) {
        ValidationDateSlider slider = new ValidationDateSlider(now);
        slider.mIntervalImpl = new IntervalPayment(slider);
        return slider;
    }

    public static ValidationDateSlider newPaymentValiditySlider() {
        return newPaymentValiditySlider(System.currentTimeMillis());
    }

    /**
     * Parses the data but skips init(). This lets a SemesterProvider be set before the caller runs
     * init().
     */
    public static ValidationDateSlider newUninitedSlider(long now, JsonObject validationData, boolean changeable) {
        ValidationDateSlider slider = new ValidationDateSlider(now, changeable);
        slider.parseValidationData(validationData);
        return slider;
    }

    public static ValidationDateSlider newUninitedSlider(JsonObject validationData, boolean changeable) {
        return newUninitedSlider(ServiceUtils.getRealTime(), validationData, changeable);
    }

    public static ValidationDateSlider newUninitedSlider(long now, JsonObject validationData) {
        ValidationDateSlider slider = new ValidationDateSlider(now);
        slider.parseValidationData(validationData);
        return slider;
    }

    /**
     * Runs init() inside the constructor, before any provider can be set. Semester-ticket data
     * therefore makes loadSemesterTypeFromDB throw here; use newUninitedSlider for those.
     */
    public ValidationDateSlider(long now, JsonObject validationData, boolean changeable) {
        this(now, changeable);
        parseValidationData(validationData);
        init();
    }

    public ValidationDateSlider(long now, JsonObject validationData) {
        this(now);
        parseValidationData(validationData);
        init();
    }

    public ValidationDateSlider(JsonObject validationData) {
        this(System.currentTimeMillis(), validationData);
    }

    /**
     * Both private constructors register the filters in the same order and start with an empty
     * semester list.
     */
    private ValidationDateSlider(long now) {
        mDatefilters.addFilter(mMinMaxFilter);
        mDatefilters.addFilter(mRelativeRangeFilter);
        mDatefilters.addFilter(mPeriodFilter);
        mDatefilters.addFilter(mWeekdayFilter);
        this.mSemesterTicket = false;
        this.mSemesterType = 0;
        this.mSemesterList = Collections.emptyList();
        this.mNow = now;
    }

    private ValidationDateSlider(long now, boolean changeable) {
        mDatefilters.addFilter(mMinMaxFilter);
        mDatefilters.addFilter(mRelativeRangeFilter);
        mDatefilters.addFilter(mPeriodFilter);
        mDatefilters.addFilter(mWeekdayFilter);
        this.mSemesterTicket = false;
        this.mSemesterType = 0;
        this.mSemesterList = Collections.emptyList();
        this.mNow = now;
        this.mChangeable = changeable;
    }

    /**
     * The dialog delegates its content view and title to the interval. It restores the selected
     * time after recreation, saves it on state save, and snapshots it into mChosenTime each time
     * it starts. The interval gets the dialog before it is returned, so updateTitle can reach it.
     */
    public AlertDialog createDialog(Context context) {
        final AlertDialog dialog = new AlertDialog(context) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                if (savedInstanceState != null) {
                    Calendar time = (Calendar) savedInstanceState.getSerializable("time");
                    if (time != null) {
                        mIntervalImpl.setInitialTime(time);
                    }
                }

                setContentView(mIntervalImpl.getView(getContext()));
                updateTitle();
            }

            @Override
            public Bundle onSaveInstanceState() {
                Bundle bundle = super.onSaveInstanceState();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // Calendar is Serializable, so it can be stored in the Bundle under "time" and
                // read back in onCreate.
                bundle.putSerializable("time", getSelectedTime());
                return bundle;
            }

            @Override
            protected void onStart() {
                super.onStart();
                // Stores a copy, so later selection changes do not alter the snapshot.
                mChosenTime = Calendar.getInstance();
                mChosenTime.setTimeInMillis(getSelectedTime().getTimeInMillis());
            }
        };

        mIntervalImpl.setDialog(dialog);

        return dialog;
    }

    public void setSemesterProvider(SemesterProvider semesterProvider) {
        this.mSemesterProvider = semesterProvider;
    }

    private OnDateSetListener mOnDateSetListener;

    public void setOnDateSetListener(OnDateSetListener l) {
        mOnDateSetListener = l;
    }

    /**
     * Does nothing when no listener is registered.
     */
    public void notifyDateSet(Calendar dateTime) {
        if (mOnDateSetListener != null) {
            mOnDateSetListener.onDateSet(this, dateTime);
        }
    }

    /**
     * Needs a dialog set through createDialog. It does nothing when no interval implementation
     * exists.
     */
    public void updateTitle() {
        if (mIntervalImpl != null) {
            Calendar cal = mIntervalImpl.getSelectedTime();
            mIntervalImpl.getDialog().setTitle(mIntervalImpl.getTitle(cal));
        }
    }


    public interface OnDateSetListener {
        void onDateSet(ValidationDateSlider slider, Calendar dateTime);
    }
}
