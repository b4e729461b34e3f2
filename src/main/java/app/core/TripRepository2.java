/*
 * Store for ActivityRecognitionWithActivities records that can clear, delete, save and look up
 * trips. The methods that take a Continuation follow Kotlin's suspend convention and return either
 * their result or a suspension marker as Object. insert and setRoutes are plain blocking calls.
 */
package app.core;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TripRepository2 extends DataSource4 {
    Object clearAll(Continuation<? super Unit> continuation);

    Object deleteRoutes(List<ActivityRecognitionWithActivities> list, Continuation<? super Unit> continuation);

    Object findTripsAfter(int code, String id, Instant instant, Continuation<? super List<ActivityRecognitionWithActivities>> continuation);

    void insert(ActivityRecognitionWithActivities record);

    void setRoutes(ArrayList routes);

    Object saveRoutes(List<ActivityRecognitionWithActivities> list, Continuation<? super Unit> continuation);
}
