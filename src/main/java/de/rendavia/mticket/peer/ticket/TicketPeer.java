/*
 * Maps BaseTicket objects to rows of the ticket table and runs the ticket-specific lookups,
 * updates and deletes on the database held by SQLitePeer. Apart from deleteAll, each query and
 * write here is scoped to the active backend. The identifier from BackendIdentifierFactory is
 * either bound as a where argument or written into the backend_key column, so these calls do not
 * touch rows stored under another backend. Columns supplies the names used by both
 * getObjectFromCursor and putIntoContentValues, which keeps reading and writing a row in step.
 */
package de.rendavia.mticket.peer.ticket;

import android.content.ContentValues;
import android.database.Cursor;

import de.rendavia.mticket.ConcatUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.database.SQLitePeer;
import de.rendavia.mticket.model.ticket.BaseTicket;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.peer.SQLiteUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketPeer extends SQLitePeer<BaseTicket>
{
	public static final String TABLE_NAME = "ticket";

	/**
	 * The generic SQLitePeer operations identify rows by ticket_id, while the methods below select
	 * by purchase_id plus backend_key.
	 */
	public static final String PRIMARY_KEY = Columns.TICKET_ID.key;

	protected static final String TAG = "TicketPeer";

	public TicketPeer(DatabaseProvider database)
	{
		super(database);
	}

	@Override
	protected String getTableName()
	{
		return TABLE_NAME;
	}

	@Override
	protected String getPrimaryKeyName()
	{
		return PRIMARY_KEY;
	}

	/**
	 * Deletes all tickets except those belonging to anonymous ticket metas
	 * @return number of deleted rows
	 */
	@Override
	public int deleteAll()
	{
		String whereClause = Columns.PURCHASE_ID.key + " NOT IN ";

		// The condition reads purchase_id NOT IN (SELECT purchase id FROM ticket_meta WHERE
		// anonymous flag set). It has no backend filter, so tickets of every backend are removed
		// unless their purchase id belongs to an anonymous meta.
		String subQuery = "(SELECT " + TicketMetaPeer.Columns.PURCHASE_ID + " FROM ticket_meta" +
				" WHERE " + TicketMetaPeer.Columns.ANONYMOUS + ")";

		whereClause += subQuery;

		return this.mDatabase.delete(TABLE_NAME, whereClause, null);
	}

	/**
	 * Removes the aztec code from the ticket. Aztec code is used
	 * for displaying and scanning the ticket validation code
	 *
	 * @param purchaseId for the ticket with the defined purchase
	 * id. The purchase id is internally used to identify tickets.
	 */
	public void deleteAztecContent(String purchaseId)
	{
		ContentValues values = new ContentValues();
		// The column is set to an empty string rather than NULL, so the row keeps a non-null
		// aztec_content value.
		values.put(Columns.AZTEC_CONTENT.key, "");

		String whereClause = ConcatUtils.concat(
			new StringBuilder().append(Columns.PURCHASE_ID.key).append(" = ? AND "),
			Columns.BACKEND_KEY.key, " = ?"
		);

		// Argument order follows the clause: the purchase id first, then the active backend
		// identifier.
		String[] whereArgs = new String[]{
			purchaseId,
			BackendIdentifierFactory.INSTANCE.create().getBackendIdentifier()
		};

		this.mDatabase.update(TABLE_NAME, values, whereClause, whereArgs);
	}

	/**
	 * Removes the template and the template signature of the ticket with the given purchase id
	 * for the active backend.
	 *
	 * @param ticketPurchaseId purchase id of the ticket
	 * @return number of updated rows
	 */
	public int deleteTemplate(String ticketPurchaseId)
	{
		// A null id returns 0 without touching the database, so deleteTemplates can simply add
		// this result for such metas.
		if (ticketPurchaseId == null) {
			return 0;
		}

		ContentValues values = new ContentValues();
		values.putNull(Columns.TEMPLATE.key);
		values.putNull(Columns.TEMPLATE_SIGNATURE.key);

		String whereClause = ConcatUtils.concat(
			new StringBuilder().append(Columns.BACKEND_KEY.key).append(" = ? AND "),
			Columns.PURCHASE_ID.key, " = ?"
		);

		// Here the clause starts with backend_key, so the backend identifier must come first in
		// whereArgs.
		String[] whereArgs = new String[]{
				BackendIdentifierFactory.INSTANCE.create().getBackendIdentifier(),
				ticketPurchaseId
		};

		return this.mDatabase.update(TABLE_NAME, values, whereClause, whereArgs);
	}

    /**
     * @param ticketMetas whose templates are deleted
     * @return number of deleted templates
     */
    public int deleteTemplates(final List<BaseTicketMeta> ticketMetas)
	{
		if (ticketMetas == null) {
			return 0;
		}

		int deletedCount = 0;

		// All template updates run in one transaction. If any update throws, the exception is only
		// logged. The transaction then ends without being marked successful, and 0 is returned
		// because every update was rolled back.
		this.mDatabase.beginTransaction();
		try {
			for (BaseTicketMeta ticketMeta : ticketMetas) {
				deletedCount += deleteTemplate(ticketMeta.getPurchaseId());
			}
			this.mDatabase.setTransactionSuccessful();
		}
		catch (Exception e) {
			LogCat.e(TAG, e.getClass().getSimpleName() + " in deleteTemplates(List<BaseTicketMeta>): " + e.getMessage());
			deletedCount = 0;
		}
		finally {
			this.mDatabase.endTransaction();
		}
		return deletedCount;
	}


	
	public int deleteTickets(List<String> purchaseIds)
	{
		if (purchaseIds == null) {
			return 0;
		}

		// An empty list returns 0 without running a delete.
		if (purchaseIds.size() > 0) {
			ArrayList<String> whereClauseValues = new ArrayList<>(purchaseIds.size() + 1);
			// The backend identifier is the first argument, matching backend_key = ?, followed by
			// the purchase ids in list order; three ids give an array of four arguments.
			whereClauseValues.add(BackendIdentifierFactory.INSTANCE.create().getBackendIdentifier());
			whereClauseValues.addAll(purchaseIds);

			StringBuilder builder = new StringBuilder();
			builder.append(Columns.BACKEND_KEY.key + " = ? AND ");
			builder.append(Columns.PURCHASE_ID.key + " IN (");
			// The placeholder count must equal purchaseIds.size() so the IN list lines up with the
			// ids that follow the backend argument.
			SQLiteUtils.appendPlaceholderList(builder, purchaseIds.size());
			builder.append(")");

			return this.mDatabase.delete(TABLE_NAME, builder.toString(), whereClauseValues.toArray(new String[whereClauseValues.size()]));
		} else {
			return 0;
		}
	}

	public BaseTicket getTicketById(String ticketId)
	{
		BaseTicket obj = null;

		String whereClause = ConcatUtils.concat(
			new StringBuilder().append(Columns.PURCHASE_ID.key).append(" = ? AND "),
			Columns.BACKEND_KEY.key, " = ?"
		);

		String[] whereArgs = new String[]{
			ticketId,
			BackendIdentifierFactory.INSTANCE.create().getBackendIdentifier()
		};

		try (
			Cursor cursor = this.mDatabase.query(
				TABLE_NAME,
				null,
				whereClause,
				whereArgs,
				null,
				null,
				null
			);
		) {
			// If several rows match, only the first one is mapped; with no match the method
			// returns null.
			if (cursor.moveToFirst()) {
				obj = getObjectFromCursor(cursor);
			}
		}
		return obj;
	}

	@Override
	protected BaseTicket getObjectFromCursor(Cursor cursor)
	{
		BaseTicket obj = new BaseTicket();

		// Column positions are looked up by name, so the mapping does not depend on the column
		// order of the table.
		obj.setTicketId(cursor.getString(cursor.getColumnIndex(Columns.TICKET_ID.key)));
		obj.setPurchaseId(cursor.getString(cursor.getColumnIndex(Columns.PURCHASE_ID.key)));
		obj.setBackendKey(cursor.getString(cursor.getColumnIndex(Columns.BACKEND_KEY.key)));
		obj.setMeta(cursor.getString(cursor.getColumnIndex(Columns.META.key)));
		obj.setMetaSignature(cursor.getString(cursor.getColumnIndex(Columns.META_SIGNATURE.key)));
		obj.setTemplate(cursor.getString(cursor.getColumnIndex(Columns.TEMPLATE.key)));
		obj.setTemplateSignature(cursor.getString(cursor.getColumnIndex(Columns.TEMPLATE_SIGNATURE.key)));
		obj.setCertificate(cursor.getString(cursor.getColumnIndex(Columns.CERTIFICATE.key)));
		obj.setAztecContent(cursor.getString(cursor.getColumnIndex(Columns.AZTEC_CONTENT.key)));

		return obj;
	}

	@Override
	protected ContentValues putIntoContentValues(ContentValues values, BaseTicket object)
	{
		values.put(Columns.TICKET_ID.key, object.getTicketId());
		values.put(Columns.PURCHASE_ID.key, object.getPurchaseId());
		// The backend key always comes from the active backend, so any value set on the object is
		// ignored when saving.
		values.put(Columns.BACKEND_KEY.key, BackendIdentifierFactory.INSTANCE.create().getBackendIdentifier());
		values.put(Columns.META.key, object.getMeta());
		values.put(Columns.META_SIGNATURE.key, object.getMetaSignature());
		values.put(Columns.TEMPLATE.key, object.getTemplate());
		values.put(Columns.TEMPLATE_SIGNATURE.key, object.getTemplateSignature());
		values.put(Columns.CERTIFICATE.key, object.getCertificate());
		values.put(Columns.AZTEC_CONTENT.key, object.getAztecContent());

		return values;
	}

	/**
	 * Column names of the ticket table; key is the literal name used in SQL clauses and
	 * ContentValues.
	 */
	public enum Columns
	{
		TICKET_ID("ticket_id"),
		PURCHASE_ID("purchase_id"),
		BACKEND_KEY("backend_key"),
		META("meta"),
		META_SIGNATURE("meta_signature"),
		TEMPLATE("template"),
		TEMPLATE_SIGNATURE("template_signature"),
		CERTIFICATE("certificate"),
		AZTEC_CONTENT("aztec_content");

		public String key;

		Columns(String key)
		{
			this.key = key;
		}
	}
}
