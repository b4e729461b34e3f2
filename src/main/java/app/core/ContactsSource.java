/*
 * Builds a ContentResolver query over StructuredPostal rows. The selection string and the args
 * list grow together, one ? per arg, so their order must match. Results are sorted by
 * display_name.
 */
package app.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Postal addresses of the device contacts whose name, street or city contains the search term,
 * limited to the configured postcode range (a bound of 0 is open) and regions (none given: all).
 */
public final class ContactsSource {
    public static final Uri DEFAULT = ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI;

    public ContentResolver resolver;

    public final Cursor query(String term, int minZipCode, int maxZipCode, List<String> regions) {
        // Wildcards on both sides give a substring match. A % or _ inside term also acts as a
        // wildcard.
        String like = "%" + term + "%";
        ArrayList<String> args = new ArrayList<>();
        StringBuilder selection = new StringBuilder("(display_name LIKE ? OR data4 LIKE ? OR data7 LIKE ?)");
        args.add(like);
        args.add(like);
        args.add(like);
        if (minZipCode > 0) {
            // The postcode column is cast to an integer so the bound compares numerically, e.g.
            // 70173 >= 70000, not as text.
            selection.append(" AND CAST(data9 AS INTEGER) >= ?");
            args.add(String.valueOf(minZipCode));
        }
        if (maxZipCode > 0) {
            selection.append(" AND CAST(data9 AS INTEGER) <= ?");
            args.add(String.valueOf(maxZipCode));
        }
        if (regions != null && !regions.isEmpty()) {
            // Only the column side is lowercased, so the given regions must already be lowercase
            // to match.
            selection.append(" AND lower(data8) IN (");
            for (int i = 0; i < regions.size(); i++) {
                selection.append(i == 0 ? "?" : ",?");
                args.add(regions.get(i));
            }
            selection.append(")");
        }
        String[] projection = {"_id", "contact_id", "display_name", "data4", "data7"};
        return resolver.query(DEFAULT, projection, selection.toString(), args.toArray(new String[args.size()]), "display_name");
    }
}
