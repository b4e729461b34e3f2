/*
 * TicketQueryCallable4 runs a Room query against the DAO's database and maps the first row to a
 * BaseTicketEntity. It returns null when no row comes back. The cursor is closed in a finally
 * block, so it is closed even if mapping throws. The RoomSQLiteQuery is released only in finalize,
 * when the callable is garbage-collected, so it must not be reused after that.
 */
package app.core;

import android.database.Cursor;

import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class TicketQueryCallable4 implements Callable {
	public final TicketDao2 dbHolder;

	public final RoomSQLiteQuery query;

	public TicketQueryCallable4(TicketDao2 dao,
			RoomSQLiteQuery query) {
		dbHolder = dao;
		this.query = query;
	}

	@Override
	public final Object call() {
		BaseTicketEntity baseTicketEntity;
		Cursor cursor = DBUtil.query(dbHolder.database, query, false);
		try {
			// Columns are looked up by name once, before the rows are read, so the query's column
			// order does not matter.
			final int col_ticketId = CursorUtil.getColumnIndex(cursor, "ticket_id");
			final int col_purchaseId = CursorUtil.getColumnIndex(cursor, "purchase_id");
			final int col_meta = CursorUtil.getColumnIndex(cursor, "meta");
			final int col_metaSignature = CursorUtil.getColumnIndex(cursor, "meta_signature");
			final int col_template = CursorUtil.getColumnIndex(cursor, "template");
			final int col_templateSignature = CursorUtil.getColumnIndex(cursor, "template_signature");
			final int col_certificate = CursorUtil.getColumnIndex(cursor, "certificate");
			final int col_aztecContent = CursorUtil.getColumnIndex(cursor, "aztec_content");
			// Only the first row is used, and any further rows are ignored.
			if (cursor.moveToFirst()) {
				// These three columns are read without a null check, while the five below are
				// tested with isNull and may come back as null fields.
				String ticketId = cursor.getString(col_ticketId);
				String purchaseId = cursor.getString(col_purchaseId);
				String meta = cursor.getString(col_meta);
				String metaSignature;
				if (cursor.isNull(col_metaSignature)) {
					metaSignature = null;
				} else {
					metaSignature = cursor.getString(col_metaSignature);
				}
				String template, templateSignature, certificate;
				if (cursor.isNull(col_template)) {
					template = null;
				} else {
					template = cursor.getString(col_template);
				}
				if (cursor.isNull(col_templateSignature)) {
					templateSignature = null;
				} else {
					templateSignature = cursor.getString(col_templateSignature);
				}
				if (cursor.isNull(col_certificate)) {
					certificate = null;
				} else {
					certificate = cursor.getString(col_certificate);
				}
				String aztecContent = null;
				if (!cursor.isNull(col_aztecContent)) {
					aztecContent = cursor.getString(col_aztecContent);
				}
				// The constructor arguments follow this fixed order, which must match
				// BaseTicketEntity's parameter order.
				baseTicketEntity = new BaseTicketEntity(
						ticketId,
						purchaseId,
						meta,
						metaSignature,
						template,
						templateSignature,
						certificate,
						aztecContent);
			} else {
				baseTicketEntity = null;
			}
		} finally {
			cursor.close();
		}

		return baseTicketEntity;
	}

	@Override
	public final void finalize() {
		query.release();
	}
}
