package app.core;

import android.content.res.Resources;
import android.os.Parcel;

import java.util.Arrays;
import android.os.Parcelable;

/**
 * App-internal representation of a particular time.
 */
public final class TimePickerModel implements android.os.Parcelable
{
    public int hours;
    public int minutes;
    /**
     * The value 1 means 24-hour mode. Every check compares with 1, so any other value acts as
     * 12-hour.
     */
    public final int is24Hour;
    public final MaxValueInputFilter minuteRange;
    public final MaxValueInputFilter hourRange;
    public int isAfternoon;
    public int step;

    /**
     * @param input the text to parse as a number.
     *
     * @return the number formatted with {@code format}, or {@code null} if it could not be parsed.
     */
    public static String formatNumber(Resources resources, CharSequence input, String format)
    {
        // A non-numeric or out-of-int-range input returns null. So does a null input, which
        // becomes the text "null".
        try
        {
            return String.format(resources.getConfiguration().locale, format,
                        Integer.parseInt(String.valueOf(input)));
        }

        catch (NumberFormatException ignored)
        {
            return null;
        }
    }

    public TimePickerModel()
    {
        this(0);
    }

    public TimePickerModel(int is24Hour)
    {
        // Defaults are midnight with a step of 10.
        this(0, 0, 10, is24Hour);
    }

    public TimePickerModel(int hours, int minutes, int step, int is24Hour)
    {
        this.hours = hours;
        this.minutes = minutes;
        this.step = step;
        this.is24Hour = is24Hour;
        // isAfternoon is derived from hours only here. setAfternoon keeps the two in step
        // afterwards.
        isAfternoon = hours >= 12 ? 1 : 0;
        minuteRange = new MaxValueInputFilter(59);
        // Upper bound for hour input: 23 in 24-hour mode, 12 otherwise.
        hourRange = new MaxValueInputFilter(is24Hour == 1 ? 23 : 12);
    }

    /**
     * @return the displayable hour value according to current hour and whether the user has set
     *         TimePicker to 24hour mode of 12 hour mode.
     */
    public int getHourForDisplay()
    {
        if (is24Hour == 1) return hours % 24;

        // Hours 0 and 12 both show as 12. Afternoon hours drop by 12, so 15 shows as 3.
        return  hours % 12 == 0 ? 12 :
                isAfternoon == 1 ? hours - 12 : hours;
    }

    /**
     * @param hour the displayable hour to set
     *
     * @see #getHourForDisplay()
     */
    public void setHourForDisplay(int hour)
    {
        if (is24Hour == 1) this.hours = hour;

        else this.hours = hour % 12 + (isAfternoon == 1 ? 12 : 0);
    }

    @Override
    public int describeContents() {return 0;}

    /**
     * @param afternoon the new value for before or after 12pm
     */
    public void setAfternoon(int afternoon)
    {
        // Hours shift only on a real change, so 9 becomes 21 on switching to afternoon.
        if (afternoon != isAfternoon)
        {
            isAfternoon = afternoon;

            if (hours < 12 && afternoon == 1) hours += 12;

            else if (hours >= 12 && afternoon == 0) hours -= 12;
        }
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o) {return true;}

        if (!(o instanceof TimePickerModel)) {return false;}

        final TimePickerModel model = (TimePickerModel) o;

        // isAfternoon is left out, matching hashCode, which uses the same four fields.
        return  hours == model.hours &&
                minutes == model.minutes &&
                is24Hour == model.is24Hour &&
                step == model.step;
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[]
            {
                is24Hour,
                hours,
                minutes,
                step

            });
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // isAfternoon is not written because the constructor recomputes it from hours. The write
        // order must match the constructor's argument order.
        out.writeInt(hours);
        out.writeInt(minutes);
        out.writeInt(step);
        out.writeInt(is24Hour);
    }

    public static final android.os.Parcelable.Creator<TimePickerModel> CREATOR =
            new Parcelable.Creator<>()
            {
                public TimePickerModel createFromParcel(Parcel in)
                {
                    // Arguments are evaluated left to right, so the reads follow the write order:
                    // hours, minutes, step, is24Hour.
                    return new TimePickerModel(in.readInt(), in.readInt(), in.readInt(), in.readInt());
                }

                public TimePickerModel[] newArray(int size) {return new TimePickerModel[size];}
            };
}
