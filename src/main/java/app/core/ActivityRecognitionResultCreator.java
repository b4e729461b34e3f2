/*
 * Rebuilds an ActivityRecognitionResult from a parcel laid out as a header-framed run of tagged
 * fields. Each field header is read, and its id decides which value to read next. Unknown ids are
 * skipped. After the frame end is checked, the values are validated and copied into a new result.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityRecognitionResult;

import java.util.List;

public final class ActivityRecognitionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readHeader returns the parcel position where this object's data ends, and the loop below
        // reads fields until it reaches that position.
        int end = ParcelUtils2.readHeader(parcel);
        List activities = null;
        Bundle bundle = null;
        long timeHeader = 0L;
        long appVersionCode = 0L;
        int extraInfo = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps only the low 16 bits of the header, which act as the field
            // id, while the full header is still passed to the readers.
            switch ((char) header) {
                case 1:
                    activities = ParcelUtils2.createTypedList(parcel, header, ProbableActivity.CREATOR);
                    break;
                case 2:
                    timeHeader = ParcelUtils2.readLong(header, parcel);
                    break;
                case 3:
                    appVersionCode = ParcelUtils2.readLong(header, parcel);
                    break;
                case 4:
                    extraInfo = ParcelUtils2.readInt(header, parcel);
                    break;
                case 5:
                    bundle = ParcelUtils2.createBundle(header, parcel);
                    break;
                // An id this reader does not know is skipped rather than failing, so a parcel
                // carrying extra fields still decodes.
                default:
                    ParcelUtils2.skipUnknownField(header, parcel);
                    break;
            }
        }
        ParcelUtils2.finishHeader(end, parcel);
        ActivityRecognitionResult activityrecognitionresult = new ActivityRecognitionResult();
        boolean flag = false;
        ArgumentChecks.check("Must have at least 1 detected activity", activities != null && activities.size() > 0);
        // Both times must be positive for the flag to be set. A field absent from the parcel stays
        // 0 and leaves it false.
        if (timeHeader > 0L && appVersionCode > 0L) {
            flag = true;
        }
        ArgumentChecks.check("Must set times", flag);
        activityrecognitionresult.a = activities;
        activityrecognitionresult.b = timeHeader;
        activityrecognitionresult.c = appVersionCode;
        activityrecognitionresult.d = extraInfo;
        activityrecognitionresult.e = bundle;
        return activityrecognitionresult;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityRecognitionResult[size];
    }
}
