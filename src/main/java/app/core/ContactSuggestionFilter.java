/*
 * Builds address suggestions for a search field by merging contact rows with the base adapter's
 * results. runQueryOnBackgroundThread produces one cursor: contact matches come first and the base
 * results follow. toPointItem turns a row into a point, falling back to contact columns when the
 * base adapter cannot convert it.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;

import java.util.List;

public final class ContactSuggestionFilter extends SearchSuggestionAdapter {

    /**
     * minZipCode, maxZipCode and regions are passed unchanged to contactsSource.query, so they
     * must be set before the first query runs.
     */
    public int minZipCode;
    public int maxZipCode;
    public List<String> regions;
    public ContactsSource contactsSource;

    public ContactSuggestionFilter(Context context) {
        super(context);
    }

    @Override
    public final LocationPoint toPointItem(Cursor cursor) {
        LocationPoint point = super.toPointItem(cursor);

        // A null result means the row came from the contacts cursor, so a ContactDetails is built
        // from the contact data columns instead.
        if (point == null) {
            String displayAddress = cursor.getString(cursor.getColumnIndex("data7"));
            String sectionName = cursor.getString(cursor.getColumnIndex("contact_id"));
            String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
            String displayTimezone = cursor.getString(cursor.getColumnIndex("data4"));
            ContactDetails.Builder builder = new ContactDetails.Builder();
            builder.setContactId(sectionName);
            builder.setTimezone(displayTimezone);
            builder.setContactName(displayName);
            builder.setAddress(displayAddress);
            point = builder.build();
        }
        return point;
    }

    @Override
    public final Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // Constraints shorter than three characters, or null, produce no cursor at all; for
        // example "ab" returns null and "abc" triggers both queries.
        if (constraint != null && constraint.length() >= 3) {
            Cursor forwardCursor = super.runQueryOnBackgroundThread(constraint);
            Cursor[] cursors = null;
            Cursor searchCursor = null;

            try {
                String searchTerm = constraint.toString();
                searchCursor = contactsSource.query(searchTerm, minZipCode, maxZipCode, regions);

                // A contacts cursor without an "_id" column is not merged, so every merged row
                // exposes that column.
                if (searchCursor != null && searchCursor.getColumnIndex("_id") > -1) {
                    cursors = new Cursor[]{searchCursor, forwardCursor};
                    return new MergedCursor(cursors);
                }
            } catch (Exception e) {
                // Any failure in the contacts query is only logged, and the code falls through to
                // return the base results alone.
                ErrorLogger.logException("l57", e);
            }

            // Reached only when no merge happened, so the unused contacts cursor is closed here
            // while the merged cursor keeps its cursors open.
            if (searchCursor != null) {
                searchCursor.close();
            }
            return forwardCursor;
        }

        return null;
    }
}
