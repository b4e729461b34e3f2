package app.core;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data access for activity recognition. Methods that take a Continuation are suspending calls.
 */
public abstract class ActivityRecognitionDao {
   public abstract Object saveActivities(ArrayList list, Continuation continuation);

   public abstract Object loadActivities(ContinuationFrame continuation);

   public abstract Object loadActivitiesSince(Instant since, ContinuationFrame continuation);

   public abstract ArrayList getActivities(Instant from, Instant to);

   public abstract Object deleteActivities(int id, String name, Continuation continuation);

   public abstract Object insertActivity(int id, String name, Instant time, Continuation continuation);

   public abstract Object insertActivities(String name, Instant time, Continuation<? super Unit> continuation);

   public void recordActivity(ActivityRecord activityRecognition) {
      Intrinsics.checkNotNullParameter(activityRecognition, "activityRecognition");
      // The recognition row is inserted first because every sample stores its returned id.
      long recordId = insertRecognition(activityRecognition.timestamp);
      Iterable<ActivitySample> samples = (Iterable) activityRecognition.samples;

      // Presized from the collection size, or 10 when the size is unknown.
      ArrayList list = new ArrayList<>(IterablesKt.sizeOrDefault(samples, 10));

      for (ActivitySample sample : samples) {
         long startTime = sample.startTime;
         int confidence = sample.confidence;
         ActivityType type = sample.type;
         Intrinsics.checkNotNullParameter(type, "type");
         list.add(new ActivitySample(startTime, recordId, type, confidence));
      }

      insertSamples(list);
   }

   /**
    * Each record gets its own recognition id. An empty list writes nothing.
    */
   public void recordActivities(ArrayList records) {
      Iterator iterator = records.iterator();

      while (iterator.hasNext()) {
         recordActivity((ActivityRecord) iterator.next());
      }
   }

   public abstract void insertSamples(ArrayList samples);

   public abstract long insertRecognition(ActivityTimestamp recognition);

   public abstract void removeActivities(ArrayList ids);
}
