/*
 * Holds the current priority entry in an AtomicReference that starts as null, next to a mutex from
 * createMutex. Each PriorityEntry pairs a non-null Priority with the Job tied to it.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

public final class PriorityHolder {
	public final AtomicReference<PriorityEntry> current =
			new AtomicReference<>(null);

	public final Mutex2 pending = AsLiveDataKt.createMutex();

	public static final class PriorityEntry {
		public final Priority priority;
		public final Job action;

		public PriorityEntry(Priority p, Job a) {
			// Only the priority is null-checked; the action is stored as given.
			Intrinsics.checkNotNullParameter(p, "priority");
			priority = p;
			action = a;
		}
	}
}
