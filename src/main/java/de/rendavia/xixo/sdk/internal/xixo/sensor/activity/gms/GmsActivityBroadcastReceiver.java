/*
 * Receives activity-recognition broadcasts from Google Play Services and forwards them as
 * ActivityEvent objects. Each onReceive injects the event sink, extracts the
 * ActivityRecognitionResult from the intent, optionally debug-logs the first probable activity,
 * then maps every probable activity's type code and confidence into ActivityProbability entries.
 * One event, stamped with the result's elapsed-realtime time, goes to the sink per received
 * result; a null intent or one without a result delivers nothing.
 */
package de.rendavia.xixo.sdk.internal.xixo.sensor.activity.gms;

import timber.log.Timber;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.SystemClock;

import com.google.android.gms.location.ActivityRecognitionResult;

import app.core.ActivityEvent;
import app.core.ActivityProbability;
import app.core.DetectedActivityType;
import app.core.ResultCallback4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.core.ParcelableUtils;
import com.google.android.gms.location.DetectedActivity;
import app.core.SdkHolder;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

public final class GmsActivityBroadcastReceiver extends BroadcastReceiver {
    /**
     * Set by the injection at the start of onReceive; still null afterwards, it throws with the
     * name "gmsActivityReceiver".
     */
    public ResultCallback4 activityEventSink;

    @Override
    public final void onReceive(Context context, Intent intent) {
        DetectedActivityType detectedActivityType;
        SdkHolder.INSTANCE.getClass();
        SdkHolder.getSdk().injectGmsActivityBroadcastReceiver(this);
        ResultCallback4 receiver = this.activityEventSink;
        // Remains null when the intent is null, so nothing is delivered.
        ActivityRecognitionResult activityRecognitionResult = null;
        if (receiver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gmsActivityReceiver");
            throw null;
        }
        if (intent != null) {
            // The result is stored either as marshalled bytes or as a parcelable; without it, the
            // last entry of the intent's result list is used.
            activityRecognitionResult = ActivityRecognitionResult.extractResult(intent);
            if (activityRecognitionResult != null) {
                Timber.Forest forest = Timber.Forest;
                forest.getClass();
                // The formatting work below runs only when at least one Timber tree is planted.
                if (Timber.Forest.treeCount() > 0) {
                    // The logged entry is the first in the probable-activities list, so this line
                    // needs a non-empty list.
                    int typeCode = activityRecognitionResult.getProbableActivities().get(0).getType();
                    // Codes outside 0..22 collapse to 4, which maps to UNKNOWN; for example -1
                    // becomes 4 and then UNKNOWN.
                    if (typeCode > 22 || typeCode < 0) {
                        typeCode = 4;
                    }
                    if (typeCode == 0) {
                        detectedActivityType = DetectedActivityType.IN_VEHICLE;
                    } else if (typeCode == 1) {
                        detectedActivityType = DetectedActivityType.ON_BICYCLE;
                    } else if (typeCode == 2) {
                        detectedActivityType = DetectedActivityType.ON_FOOT;
                    } else if (typeCode == 3) {
                        detectedActivityType = DetectedActivityType.STILL;
                    } else if (typeCode == 4) {
                        detectedActivityType = DetectedActivityType.UNKNOWN;
                    } else if (typeCode == 5) {
                        detectedActivityType = DetectedActivityType.TILTING;
                    } else if (typeCode == 7) {
                        detectedActivityType = DetectedActivityType.WALKING;
                    } else if (typeCode != 8) {
                        detectedActivityType = DetectedActivityType.UNKNOWN;
                    } else {
                        detectedActivityType = DetectedActivityType.RUNNING;
                    }
                    // Logs type name, confidence, the result's wall-clock time in the system zone
                    // and its age; with elapsedRealtime 50000 and the result's 48500, the age
                    // reads 1500ms.
                    forest.d("Detected activity %s (%d) at %s %sms ago", detectedActivityType.name(), Integer.valueOf(activityRecognitionResult.getProbableActivities().get(0).getConfidence()), Instant.ofEpochMilli(activityRecognitionResult.getTime()).atZone(ZoneId.systemDefault()), Long.valueOf(SystemClock.elapsedRealtime() - activityRecognitionResult.getElapsedRealtimeMillis()));
                }
                // The event timestamp is on the elapsed-realtime clock since boot, not wall-clock
                // time.
                long elapsedRealtimeMillis = activityRecognitionResult.getElapsedRealtimeMillis();
                List probableActivities = activityRecognitionResult.getProbableActivities();
                Intrinsics.checkNotNullExpressionValue(probableActivities, "getProbableActivities(...)");
                Iterable iterable = (Iterable) probableActivities;
                // Pre-sizes the list to the collection's size, or 10 if the iterable is not a
                // collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                // Applies the same type mapping as the log branch to every entry, keeping list
                // order and each confidence.
                for (DetectedActivity probableActivity : (Iterable<DetectedActivity>) iterable) {
                    DetectedActivityType activityType;
                    int typeCode = probableActivity.getType();
                    if (typeCode > 22 || typeCode < 0) {
                        typeCode = 4;
                    }
                    if (typeCode == 0) {
                        activityType = DetectedActivityType.IN_VEHICLE;
                    } else if (typeCode == 1) {
                        activityType = DetectedActivityType.ON_BICYCLE;
                    } else if (typeCode == 2) {
                        activityType = DetectedActivityType.ON_FOOT;
                    } else if (typeCode == 3) {
                        activityType = DetectedActivityType.STILL;
                    } else if (typeCode == 4) {
                        activityType = DetectedActivityType.UNKNOWN;
                    } else if (typeCode == 5) {
                        activityType = DetectedActivityType.TILTING;
                    } else if (typeCode == 7) {
                        activityType = DetectedActivityType.WALKING;
                    } else if (typeCode != 8) {
                        activityType = DetectedActivityType.UNKNOWN;
                    } else {
                        activityType = DetectedActivityType.RUNNING;
                    }
                    arrayList.add(new ActivityProbability(activityType, probableActivity.getConfidence()));
                }
                // One event per received result, carrying all mapped probabilities.
                receiver.onResult(new ActivityEvent(elapsedRealtimeMillis, arrayList));
            }
        }
    }
}
