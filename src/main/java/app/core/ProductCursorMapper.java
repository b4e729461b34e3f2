/*
 * Describes a content query for rows whose type column equals 2, reading their id, read flag and
 * report, and turns each row into a ProductRowResult.
 */
package app.core;

import android.database.Cursor;

public final class ProductCursorMapper implements CursorQueries.CursorQuery<ProductRowResult> {
	
	@Override
	public String[] getProjection() {
		return new String[] {"_id", "is_read", "report"};
	}
	
	@Override
	public String getSelection() {
		return "type = ?";
	}
	
	@Override
	public String[] getSelectionArgs() {
		// Selection arguments are strings, so the 2 is supplied in text form to fill the
		// placeholder.
		return new String[] {String.valueOf(2)};
	}
	
	@Override
	public String getOrder() {
		return null;
	}
	
	@Override
	public ProductRowResult mapCursorRow(Cursor cursor) {
		int idxReport = cursor.getColumnIndexOrThrow("report");
		int idxIsRead = cursor.getColumnIndexOrThrow("is_read");
		String rawReport = cursor.getString(idxReport);
		int isReadInt = cursor.getInt(idxIsRead);
		ProductReport report = (ProductReport) EnumLookup.INSTANCE.parse(ProductReport.class, rawReport);
		// Only an is_read value of exactly 1 counts as read; 0 or any other number gives false.
		return new ProductRowResult(report, isReadInt == 1);
	}
}
