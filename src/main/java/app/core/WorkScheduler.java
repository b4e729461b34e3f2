/*
 * Hands eligible WorkManager work specs to result sinks. In one transaction it reads up to the
 * configured scheduler limit, marks those specs scheduled at the current time, and also reads
 * every eligible spec. After commit, ready sinks receive the limited set and sinks that are not
 * ready receive the full set.
 */
package app.core;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import java.util.List;
import androidx.work.Logger;

public final class WorkScheduler {

	public static final int INITIAL_VALUE;

	static {
		INITIAL_VALUE = 0;
		Logger.tagWithPrefix("Schedulers");
	}
	
	public static void schedule(androidx.work.Configuration configuration, WorkDatabase database, List<ResultSink> resultSinks) {

		// A null or empty sink list returns before any database access.
		if (resultSinks == null || resultSinks.size() == 0)
			return;
		
		final WorkSpecDao workSpecDao = database.workSpecDao();
		
		List<WorkSpec> eligibleWorkSpecs;

		List<WorkSpec> allEligibleWorkSpecs;

		database.beginTransaction();
		try {
			eligibleWorkSpecs = workSpecDao
					.getEligibleWorkForScheduling(configuration.getMaxSchedulerLimit());
			
			// This unlimited read is handed out but not marked scheduled.
			allEligibleWorkSpecs = workSpecDao.getAllEligibleWorkSpecsForScheduling(Integer.MAX_VALUE);
			
			if (eligibleWorkSpecs != null && eligibleWorkSpecs.size() > 0) {
				final long now = System.currentTimeMillis();
				for (WorkSpec workSpec : eligibleWorkSpecs)
					workSpecDao.markWorkSpecScheduled(workSpec.id, now);
			}
			
			database.setTransactionSuccessful();

		} finally {
			// Runs even if a query throws; without the preceding setTransactionSuccessful the
			// scheduled marks are rolled back.
			database.endTransaction();
		}

		// Limited work specs go to the ready sinks

		if (eligibleWorkSpecs != null && eligibleWorkSpecs.size() > 0) {

			WorkSpec[] workSpecs = new WorkSpec[eligibleWorkSpecs.size()];

			workSpecs = eligibleWorkSpecs.toArray(workSpecs);

			for (ResultSink scheduler : resultSinks) {

				if (scheduler.isReady()) {

					scheduler.submit(workSpecs);
				}
			}
		}

		// All work specs go to the sinks that are not ready

		if (allEligibleWorkSpecs != null && allEligibleWorkSpecs.size() > 0) {
			
			WorkSpec[] allEligibleSpecArray = new WorkSpec[allEligibleWorkSpecs
					.size()];
			allEligibleSpecArray = allEligibleWorkSpecs
					.toArray(allEligibleSpecArray);

			for (ResultSink scheduler : resultSinks) {
				if (!scheduler.isReady()) {
					scheduler.submit(allEligibleSpecArray);
				}
			}
		}
	}
}
