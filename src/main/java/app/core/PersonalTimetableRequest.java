package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.allavan.uptrade.android.core.EosApplication;

import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Requests the personal timetable.
 *
 */
public final class PersonalTimetableRequest extends SignedRequestTask {

    private ContainerNode mTimetable = ContainerNode.EMPTY;

    /**
     * Constructs a new personal timetable request.
     *
     * @param timetableObject The timetable object.
     */
    public PersonalTimetableRequest(ContainerNode timetableObject) {
        // Objects of type TripsResponse go to the personalTimetable endpoint and all others to
        // kmPersonalTimetable. A path configured as a String replaces the default. A
        // ProcessingException keeps the default path.
        super(EosApplication.getInstance().getApplicationContext(),
                (timetableObject instanceof TripsResponse
                        ? "/services.php/services/personalTimetable.json"
                        : "/services.php/services/kmPersonalTimetable.json"));

        Object value;
        try {
            if (timetableObject instanceof TripsResponse) {
                value = AppConfig2.getInstance().getValue(AppConfig2.PERSONAL_TIMETABLE_PATH);
            } else {
                value = AppConfig2.getInstance().getValue(AppConfig2.KM_PERSONAL_TIMETABLE_PATH);
            }
            if (value instanceof String) {
                setPath((String) value);
            }
        }
        catch (ProcessingException2 ignored) {
        }


        mTimetable = timetableObject;
    }

    @Override
    public void send() {
        // Prepared before it is converted into the request body.
        mTimetable.prepare();

        TimetableRequestBody timetableRequestBody = new TimetableRequestBody();
        timetableRequestBody.setTimetable(mTimetable);
        final Gson GSON = EnumLookup.INSTANCE.gson;
        setPostData(GSON.toJson(timetableRequestBody));

        // Cleared before sending, so if the send fails, the object that was sent is never left
        // behind as the result. The answer holds a timetable of the class that was sent.
        final Class<? extends ContainerNode> timetableClass = mTimetable.getClass();
        mTimetable = ContainerNode.EMPTY;
        super.send();

        // Parse the response body.
        try {
            // Any failure while reading or parsing the response is logged, resets the timetable to
            // EMPTY and clears the response exception.
            final Reader responseBodyReader = new InputStreamReader(getResponseStream());
            final JsonObject responseBody = GSON.fromJson(responseBodyReader, JsonObject.class);
            mTimetable = GSON.fromJson(responseBody.get("timetable"), timetableClass);
            mResponseException = GSON.fromJson(responseBody.get("responseException"), ApiError.class);

        } catch (Exception e) {
            ErrorLogger.logException("c5b", e);
            mTimetable = ContainerNode.EMPTY;
            mResponseException = null;
        }

    }

    /**
     * Returns the timetable object.
     *
     * @return The timetable object.
     */
    public ContainerNode getTimetable() {
        // A null timetable from the response is returned as EMPTY, so callers never receive null.
        return mTimetable == null ? ContainerNode.EMPTY : mTimetable;
    }

}
