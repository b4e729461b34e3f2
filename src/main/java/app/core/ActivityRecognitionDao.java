/*
 * Abstract store for activity-recognition samples whose subclass supplies the storage calls.
 * recordActivity rebuilds each detected activity of one recognition so that it carries that
 * recognition's timestamp, then saves them in a single saveActivities call. recordActivities
 * repeats this for each record.
 */
package app.core;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityRecognitionDao {
   public abstract Object insertSamples(ArrayList list, Continuation continuation);

   public abstract Object getLastSampleTime(ContinuationImpl continuation);

   public abstract Object getSamplesBefore(Instant since, ContinuationImpl continuation);

   public abstract ArrayList getSamplesBetween(Instant from, Instant to);

   public abstract Object updateRecordStatus(int id, String name, Continuation continuation);

   public abstract Object updateRecordTime(int id, String name, Instant time, Continuation continuation);

   public abstract Object updateLastSeen(String name, Instant time, Continuation<? super Unit> continuation);

   public void recordActivity(ActivityRecognitionWithActivities activityRecognition) {
      Intrinsics.checkNotNullParameter(activityRecognition, "activityRecognition");
      // Computed once per recognition and written into every rebuilt sample as its second
      // constructor argument.
      long recordId = getTimestampMillis(activityRecognition.recognition);
      Iterable<DetectedActivityEntity> samples = activityRecognition.activities;

      // The initial capacity is the sample count when the collection size is known, else 10.
      ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(samples, 10));

      for (DetectedActivityEntity sample : samples) {
         long startTime = sample.id;
         int confidence = sample.confidence;
         DetectedActivityType type = sample.type;
         Intrinsics.checkNotNullParameter(type, "type");
         // Keeps the sample's id, type and confidence; only the recognition value is replaced.
         list.add(new DetectedActivityEntity(startTime, recordId, type, confidence));
      }

      saveActivities(list);
   }

   /**
    * Issues one saveActivities call per record, in list order; an empty list saves nothing.
    */
   public void recordActivities(ArrayList records) {
      Iterator iterator = records.iterator();

      while (iterator.hasNext()) {
         recordActivity((ActivityRecognitionWithActivities) iterator.next());
      }
   }

   public abstract void saveActivities(ArrayList samples);

   public abstract long getTimestampMillis(ActivityRecognitionEntity recognition);

   public abstract void removeActivities(ArrayList ids);
}
