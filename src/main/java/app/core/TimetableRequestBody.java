package app.core;

/**
 * Body of the personal timetable services, sent and received: the timetable and the service's
 * error.
 */
public final class TimetableRequestBody {
    private ContainerNode timetable;
    private ApiError responseException;

    public final ContainerNode getTimetable() {
        return timetable;
    }

    public final void setTimetable(ContainerNode timetable) {
        this.timetable = timetable;
    }

    public final ApiError getResponseException() {
        return responseException;
    }
}
