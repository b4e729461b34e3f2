package de.rendavia.mticket.model;

import java.util.Calendar;

/**
 * Beschreibt einen Zeitraum, ueber Anfangs und Endzeitpunkt dargestellt.
 */
public class CalendarPeriod {

    /**
     * @see #getPeriodBegin()
     * @see #setPeriodBegin(Calendar)
     */
    private Calendar mPeriodBegin;

    /**
     * @see #getPeriodEnd()
     * @see #setPeriodEnd(Calendar)
     */
    private Calendar mPeriodEnd;

    /**
     * Leerer Konstruktor.
     */
    public CalendarPeriod() {
    }

    /**
     * Konstruktor mit Anfangs und Endzeitpunkt.
     *
     * @param begin
     *            Anfangszeitpunkt.
     * @param end
     *            Endezeitpunkt.
     */
    public CalendarPeriod(final Calendar begin, final Calendar end) {
        mPeriodBegin = begin;
        mPeriodEnd = end;
    }

    /**
     * Konstruktor mit Anfangszeitpunkt und {@link PeriodTyp}.
     *
     * @param begin
     *            Anfangszeitpunkt.
     * @param periodTyp
     *            der {@link PeriodTyp}
     */
    public CalendarPeriod(final Calendar begin, final PeriodTyp periodTyp) {
        mPeriodBegin = begin;
        // The end is a clone, so shifting it leaves the caller's begin unchanged. The begin
        // instance itself is stored without copying.
        mPeriodEnd = (Calendar) begin.clone();

        // The end is inclusive: begin plus one unit, minus 1 ms. A DAY period starting at
        // 00:00:00.000 ends at 23:59:59.999 on the same day. A null periodTyp makes the switch
        // throw a NullPointerException.
        switch (periodTyp) {
            case DAY:
                mPeriodEnd.add(Calendar.DAY_OF_MONTH, 1);
                mPeriodEnd.add(Calendar.MILLISECOND, -1);
                break;
            case WEEK:
                mPeriodEnd.add(Calendar.DAY_OF_MONTH, 7);
                mPeriodEnd.add(Calendar.MILLISECOND, -1);
                break;
            // Calendar.add clamps the day of month. A begin on the 31st followed by a 30-day month
            // ends on the 30th of that month, 1 ms before the same time of day.
            case MONTH:
                mPeriodEnd.add(Calendar.MONTH, 1);
                mPeriodEnd.add(Calendar.MILLISECOND, -1);
                break;
            default:
                throw new IllegalArgumentException("invalid argument for type: "
                        + periodTyp);
        }
    }

    /**
     * Liefert, ob ein Zeitpunkt enthalten ist.
     *
     * @param calendar
     *            Zeitpunkt.
     * @return TRUE, wenn Zeitpunkt im Zeitraum liegt.
     */
    public boolean contains(final Calendar calendar) {
        return contains(calendar.getTimeInMillis());
    }

    /**
     * Liefert, ob ein Zeitpunkt enthalten ist.
     *
     * @param time
     *            Zeitpunkt in Millisekunden seit Epoche.
     * @return TRUE, wenn Zeitpunkt im Zeitraum liegt.
     */
    public boolean contains(final long time) {
        // Both bounds are inclusive. Throws if either bound is unset, as after the empty
        // constructor.
        return ((time >= mPeriodBegin.getTimeInMillis()) && (time <= mPeriodEnd
                .getTimeInMillis()));
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // Exact class match, so an instance of a subclass is never equal to a plain
        // CalendarPeriod.
        if (CalendarPeriod.class != object.getClass()) {
            return false;
        }
        CalendarPeriod other = (CalendarPeriod) object;
        // Calendar.equals also compares calendar parameters such as the time zone. Two periods
        // covering the same instants in different zones are therefore not equal.
        if (mPeriodBegin == null) {
            if (other.mPeriodBegin != null) {
                return false;
            }
        } else if (!mPeriodBegin.equals(other.mPeriodBegin)) {
            return false;
        }
        if (mPeriodEnd == null) {
            if (other.mPeriodEnd != null) {
                return false;
            }
        } else if (!mPeriodEnd.equals(other.mPeriodEnd)) {
            return false;
        }
        return true;
    }

    /**
     * Liefert den Anfangszeitpunkt.
     *
     * @return Anfangszeitpunkt
     * @see #setPeriodBegin(Calendar)
     */
    public Calendar getPeriodBegin() {
        // Returns the stored instance. Changing it changes this period.
        return mPeriodBegin;
    }

    /**
     * Liefert den Endzeitpunkt.
     *
     * @return Endzeitpunkt.
     * @see #setPeriodEnd(Calendar)
     */
    public Calendar getPeriodEnd() {
        return mPeriodEnd;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, with null counted as 0, so equal periods
        // hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((mPeriodBegin == null) ? 0 : mPeriodBegin.hashCode());
        result = prime * result
                + ((mPeriodEnd == null) ? 0 : mPeriodEnd.hashCode());
        return result;
    }

    /**
     * Liefert, ob ein Zeitpunkt enthalten ist.
     *
     * @param calendar
     *            Zeitpunkt.
     * @return TRUE, wenn Zeitpunkt im Zeitraum liegt.
     */
    public boolean isInPeriod(final Calendar calendar) {
        // Same result as contains(Calendar).
        return contains(calendar);
    }

    /**
     * Setzt den Anfangszeitpunkt.
     *
     * @param periodBegin
     *            Anfangszeitpunkt.
     * @see #getPeriodBegin()
     */
    public void setPeriodBegin(final Calendar periodBegin) {
        mPeriodBegin = periodBegin;
    }

    /**
     * Setzt den Endzeitpunkt.
     *
     * @param periodEnd
     *            Endzeitpunkt
     * @see #getPeriodEnd()
     */
    public void setPeriodEnd(final Calendar periodEnd) {
        mPeriodEnd = periodEnd;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CalendarPeriod [mPeriodBegin=");
        // Unlike equals and hashCode, this throws if either bound is null.
        builder.append(mPeriodBegin.getTime());
        builder.append(", mPeriodEnd=");
        builder.append(mPeriodEnd.getTime());
        builder.append("]");
        return builder.toString();
    }

    /**
     * Zeitraum-Klassifizierung.
     */
    public enum PeriodTyp {
        /**
         * Zeitraum ist ein Tag.
         */
        DAY,

        /**
         * Zeitraum ist eine Woche.
         */
        WEEK,

        /**
         * Zeitraum ist ein Monat.
         */
        MONTH
    }
}
