/*
 * Coordinates saving and deleting of tickets and their metas across TicketPeer and TicketMetaPeer,
 * and writes log messages through the main component. storeTickets saves each ticket and then its
 * meta. It records a download confirmation only when both were saved and a template came with the
 * ticket. deleteTickets removes metas before tickets and then recalculates personal top sellers.
 * Return trip activation computes a validity window and hands the meta to TicketMetaUpdateDBTask.
 * Because only one static task reference is kept, a new activation cancels any update still
 * pending.
 */
package de.rendavia.mticket.peer.ticket;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.database.SQLitePeer;
import de.rendavia.mticket.di.product.MainComponentLocator;
import de.rendavia.mticket.model.KeyValueParam;
import app.core.LogMessage;
import de.rendavia.mticket.model.ticket.BaseTicket;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.BaseTicketTemplate;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stores, updates and deletes tickets and their ticket metas in the database.
 */
public class TicketStorageHelper
{
	private static final String TAG = "TicketStorageHelper";
	private static final String CODE_TICKET_DISPLAY_FAILURE = "ticket_display_failure";
	private static final String CODE_TICKET_DOWNLOAD_CONFIRM = "ticket_download_confirm";

    /**
     * Holds the most recently started meta update so updateTicketMetaFromDB can cancel it; it is
     * shared by every caller because the class has only static methods.
     */
    private static AsyncTask<?, ?, ?> mTicketMetaUpdateDBTask;

	private TicketStorageHelper()
    {
        // intentionally private
	}
	
	/**
	 * store tickets.
	 * 
	 * @param context
	 *            The application context. The context here is a singleton-context
	 *            and should avoid leaking activity contexts.
	 * @param ticketMapFromCallback
	 *            ticket-map from the callback
	 */
	public static void storeTickets(final Context context, final Map<String, BaseTicket> ticketMapFromCallback)
	{
		if (ticketMapFromCallback == null) {
			return;
		}

		SQLitePeer<BaseTicket> ticketPeer = new TicketPeer(DatabaseProvider.getInstance(context));
		SQLitePeer<BaseTicketMeta> ticketMetaPeer = new TicketMetaPeer(DatabaseProvider.getInstance(context));
		// The active backend key is read once and stamped on every ticket and meta of this batch.
		String backendKey = BackendManager.getActiveBackend().getKey();

		for (Map.Entry<String, BaseTicket> ticketEntry : ticketMapFromCallback.entrySet()) {
			String ticketPurchaseId = ticketEntry.getKey();
			try {
				boolean successfullySavedTicket = false;
				boolean successfullySavedTicketMeta = false;

				BaseTicket ticket = ticketEntry.getValue();
				// The map key is taken as the purchase id and overrides whatever the ticket
				// carried.
				ticket.setPurchaseId(ticketPurchaseId);
				ticket.setBackendKey(backendKey);
				try {
					ticketPeer.save(ticket);
					successfullySavedTicket = true;
				} catch (SQLiteException e) {
					logException(context, e, ticketPurchaseId);
				}
				
				BaseTicketMeta ticketMeta = ticket.getMetaObject();
				BaseTicketTemplate ticketTemplate = ticket.getTemplateObject();
				boolean hasTemplate = ticketTemplate != null;
				// Without a meta, successfullySavedTicketMeta stays false, so no download
				// confirmation is logged even if the ticket row was saved.
				if (ticketMeta != null) {
					ticketMeta.setPurchaseId(ticketPurchaseId);
					ticketMeta.setBackendKey(backendKey);
					// The meta's template flag records whether a template object came with this
					// ticket.
					ticketMeta.setTemplate(hasTemplate);
					try {
						ticketMetaPeer.save(ticketMeta);
						successfullySavedTicketMeta = true;
					} catch (SQLiteException e) {
						logException(context, e, ticketPurchaseId);
						successfullySavedTicketMeta = false;
					}
				}

				if (successfullySavedTicket && successfullySavedTicketMeta && hasTemplate) {
					createTicketDownloadConfirmLogs(context, ticketTemplate);
				}
			} catch (RuntimeException e) {
				logException(context, e, ticketPurchaseId);
				throw e;
			}
		}
	}

	/**
	 * Writes the stack trace to logcat and also stores it, with the exception type and message, as
	 * a ticket_display_failure log message keyed by the purchase id.
	 */
	private static void logException(Context context, Exception e, String ticketPurchaseId)
	{
		LogCat.stackTrace(TAG, e);
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		pw.flush();
		LogMessage logMessage = new LogMessage(CODE_TICKET_DISPLAY_FAILURE,
				e.getClass().getSimpleName() + " in TicketStorageHelper.storeTickets(). Message: " + e.getMessage() + " StackTrace: " + sw,
				new KeyValueParam("ticket_id", ticketPurchaseId));
		MainComponentLocator.getMainComponent(context).getLogMessage().saveLogMessageCoroutine(logMessage);
	}

	private static void createTicketDownloadConfirmLogs(Context context, BaseTicketTemplate template)
	{
		LogMessage logMessage = new LogMessage(CODE_TICKET_DOWNLOAD_CONFIRM,
				new StringBuilder("Ticket ").append(template.getPurchaseId()).append(
						" wurde erfolgreich heruntergeladen.").toString(),
				new KeyValueParam("ticket_id", template.getPurchaseId()));
		MainComponentLocator.getMainComponent(context).getLogMessage().saveLogMessageCoroutine(logMessage);
	}

	/**
	 * Delete tickets identified by the purchase ids.
	 * 
	 * @param context
	 *            The application context. The context here is a singleton-context
	 *            and should avoid leaking activity contexts.
	 * @param ticketMetas
	 *            ticket metas which were selected for delete
	 */
	public static void deleteTickets(final Context context, final List<BaseTicketMeta> ticketMetas)
	{
		if (ticketMetas == null) {
			return;
		}
		
		// Both peers delete by purchase id, so the ids are gathered once and reused for both
		// calls.
		ArrayList<String> ticketPurchaseIds = new ArrayList<>(ticketMetas.size());
		for (BaseTicketMeta ticketMeta : ticketMetas) {
			ticketPurchaseIds.add(ticketMeta.getPurchaseId());
		}

		TicketMetaPeer ticketMetaPeer = new TicketMetaPeer(DatabaseProvider.getInstance(context));
		ticketMetaPeer.deleteByPurchaseIds(ticketPurchaseIds);

		TicketPeer ticketPeer = new TicketPeer(DatabaseProvider.getInstance(context));
		ticketPeer.deleteTickets(ticketPurchaseIds);

		// The top seller calculation runs after both deletes, on the database state without these
		// tickets.
		calculatePersonalTopSeller(context);
	}

	/**
	 * Delete templates of tickets identified by the purchase ids.
	 * 
	 * @param context
	 *            The application context. The context here is a singleton-context
	 *            and should avoid leaking activity contexts.
	 * @param ticketMetas
	 *            ticket metas which were selected as well, but this time to delete the referring templates
	 */
	public static void deleteTemplates(final Context context, final List<BaseTicketMeta> ticketMetas)
	{
		if (ticketMetas == null) {
			return;
		}

		TicketPeer ticketPeer = new TicketPeer(DatabaseProvider.getInstance(context));
		ticketPeer.deleteTemplates(ticketMetas);

		// Each meta's template flag is cleared in memory and then persisted by the save below.
		for (BaseTicketMeta ticketMeta : ticketMetas) {
			LogCat.v(TAG, new StringBuilder("Deleting TicketTemplate of TicketId ").append(ticketMeta.getPurchaseId()).toString());
			ticketMeta.setTemplate(false);
		}
		TicketMetaPeer ticketMetaPeer = new TicketMetaPeer(DatabaseProvider.getInstance(context));
		ticketMetaPeer.save(ticketMetas);
	}

	/**
	 * activates a return trip.
	 * 
	 * @param entryDateTime
	 *            time of entry
	 * @param ticketMetaUpdateDbCallback
	 *            ticket meta update callback
	 * @param context The application context. The context here is a singleton-context and should avoid leaking activity contexts.
	 * @param ticketMeta TicketMeta-Object
	 */
	public static void activateReturnTrip(TicketMetaUpdateDbCallback ticketMetaUpdateDbCallback, final Context context,
										  final BaseTicketMeta ticketMeta, final Date entryDateTime)
	{
		if (context == null || ticketMeta == null || entryDateTime == null) {
			return;
		}

		// Only metas that have activation data and no activated return trip yet are updated;
		// otherwise nothing happens and the callback is never called.
		if (ticketMeta.hasActivation() && !ticketMeta.isReturnTripActivated()) {
			Date validityBegin;
			Date validityEnd;
			validityBegin = entryDateTime;
			// The duration is multiplied by 1000L to give milliseconds in long arithmetic. For an
			// entry at 10:00 with a duration of 7200, the end is 12:00. If the maximum return trip
			// end is earlier than that, the maximum is used instead.
			long returnTripValidityEndMillis = validityBegin.getTime() + ticketMeta.getActivation().getReturnTrip().getDuration() * 1000L;
			validityEnd = new Date(returnTripValidityEndMillis);
			if (ticketMeta.getMaxReturnTripValidityEnd() != null && validityEnd.after(ticketMeta.getMaxReturnTripValidityEnd())) {
				validityEnd = ticketMeta.getMaxReturnTripValidityEnd();
			}
			ticketMeta.setReturnTripValidityBegin(validityBegin);
			ticketMeta.setReturnTripValidityEnd(validityEnd);
			updateTicketMetaFromDB(ticketMetaUpdateDbCallback, context, ticketMeta);
		}
	}
	
	private static void updateTicketMetaFromDB(TicketMetaUpdateDbCallback mTicketMetaUpdateDbCallback, Context context, BaseTicketMeta ticketMeta)
    {
        // A previous update still in flight is cancelled so that only the latest meta update
        // reports back through its callback.
        if (mTicketMetaUpdateDBTask != null) {
            mTicketMetaUpdateDBTask.cancel(true);
        }

        if (context != null) {
            // The application context is passed to the task, and the returned task is kept so the
            // next call can cancel it.
            mTicketMetaUpdateDBTask = new TicketMetaUpdateDBTask(mTicketMetaUpdateDbCallback, context.getApplicationContext(), ticketMeta).execute();
        }
	}

    public static void calculatePersonalTopSeller(Context context)
    {
        PersonalTopSellerCalculationHelper.calculatePersonalTopSeller(context);
    }


}
