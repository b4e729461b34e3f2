package app.core;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import androidx.work.Logger;

public final class WorkScheduler {

	public static final int INITIAL_VALUE;

	static {
		INITIAL_VALUE = 0;
		Logger.tagWithPrefix("Schedulers");
	}
	
	/**
	 * Submits each sink one array: ready sinks get the limited list, all other sinks get the full
	 * list.
	 */
	public static void schedule(androidx.work.a configuration, WorkDatabase database, List<ResultSink> resultSinks) {

		// With no sinks there is nothing to submit, so the database is not touched.
		if (resultSinks == null || resultSinks.size() == 0)
			return;
		
		final TicketDao3 workSpecDao = database.x();
		
		List<WorkSpecInfo> eligibleWorkSpecs;

		List<WorkSpecInfo> allEligibleWorkSpecs;

		// Both queries and the timestamp updates run between c() and l(). l() sits in finally, so
		// it runs even when a query throws.
		database.c();
		try {
			eligibleWorkSpecs = workSpecDao
					.findByLimit(configuration.h);
			
			allEligibleWorkSpecs = workSpecDao.findAll();
			
			if (eligibleWorkSpecs != null && eligibleWorkSpecs.size() > 0) {
				// Every eligible spec gets the same timestamp value.
				final long now = System.currentTimeMillis();
				for (WorkSpecInfo workSpec : eligibleWorkSpecs)
					workSpecDao.updateTimestamp(workSpec.id, now);
			}
			
			database.q();

		} finally {
			database.l();
		}

		// Limited work specs go to the ready sinks

		if (eligibleWorkSpecs != null && eligibleWorkSpecs.size() > 0) {

			// Each array is built once and the same instance is handed to every sink.
			WorkSpecInfo[] workSpecs = new WorkSpecInfo[eligibleWorkSpecs.size()];

			workSpecs = eligibleWorkSpecs.toArray(workSpecs);

			for (ResultSink scheduler : resultSinks) {

				if (scheduler.isReady()) {

					scheduler.submit(workSpecs);
				}
			}
		}

		// All work specs go to the sinks that are not ready

		if (allEligibleWorkSpecs != null && allEligibleWorkSpecs.size() > 0) {
			
			WorkSpecInfo[] allEligibleSpecArray = new WorkSpecInfo[allEligibleWorkSpecs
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
