/*
 * Collects the data rows of one contact through queryContactData from the ContactPhotoLoader base
 * class. It runs one query per kind: postal address, organization, phone, email, structured name
 * and event. The values go into a single map keyed by customer field names. `getContactData`
 * produces that map; `applyPhone` and `applyPhoto` then take it, together with a FieldHandler, to
 * fill form fields. Every cursor is closed in a finally block, and values that are absent are
 * skipped rather than stored as null.
 */
package de.rendavia.mticket;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import app.core.ContactPhotoLoader;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.price.LayoutFieldIdentification;
import de.rendavia.mticket.view.FieldHandler;
import de.rendavia.mticket.view.FieldIdentifier;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.viewtypes.ViewTypeProfileImage;

import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Reads a picked contact into customer field values (address, company, phones, email, name,
 * birthday) and applies phone and photo to a form.
 */
public class ContactDataLoader extends ContactPhotoLoader {
    private static final String TAG = "ContactDataLoader";

    public ContactDataLoader(Uri uri, Context context) {
        super(context, uri);
    }

    /**
     * The values read from the contact by field name; empty if nothing could be read.
     */
    public HashMap<String, String> getContactData() {
        HashMap<String, String> fields = new HashMap<>();
        // Set from the postal cursor below; when true, the company query is skipped.
        boolean hasMorePostal = false;
        // The selection filters on DATA2, the type column, so home addresses are excluded; only
        // the first matching row is read.
        Cursor cv = queryContactData(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                ContactsContract.Data.DATA2 + " != " + ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME,
                new String[]{ContactsContract.CommonDataKinds.StructuredPostal.CITY, ContactsContract.CommonDataKinds.StructuredPostal.STREET,
                        ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY});
        try {
            if (cv != null && cv.moveToFirst()) {
                String value = getString(cv, ContactsContract.CommonDataKinds.StructuredPostal.STREET);
                if (value != null) {
                    // The street text is handed to the base class parser, which writes its parts
                    // into the same map.
                    ContactPhotoLoader.parseAddress(fields, value);
                }
                putIfPresent(fields, "postal_code", getString(cv, ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));
                putIfPresent(fields, "city", getString(cv, ContactsContract.CommonDataKinds.StructuredPostal.CITY));
                putIfPresent(fields, "country", getString(cv, ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY));
                // After the first row has been read, moveToNext only tests whether a second
                // non-home address row exists.
                hasMorePostal = cv.moveToNext();
            }
        } finally {
            close(cv);
        }

        // The company is read only when there is no further postal address.
        if (!hasMorePostal) {
            cv = queryContactData(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, null,
                    new String[]{ContactsContract.CommonDataKinds.Organization.COMPANY});
            try {
                if (cv != null && cv.moveToFirst()) {
                    putIfPresent(fields, "company", getString(cv, ContactsContract.CommonDataKinds.Organization.COMPANY));
                }
            } finally {
                close(cv);
            }
        }

        cv = queryContactData(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                ContactsContract.Data.DATA2 + " NOT IN (" + ContactsContract.CommonDataKinds.Phone.TYPE_HOME + ")",
                new String[]{ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER});
        try {
            // The loop below uses moveToNext from the position before the first row, so its first
            // pass reads the first row.
            if (cv != null) {
                int phoneType = -1;
                int step = 0;
                // At most two numbers, a second one only if its mobile kind differs from the first.
                while (step < 2 && cv.moveToNext()) {
                    // The normalized form of the number is preferred; the number as entered is the
                    // fallback.
                    String phone = getString(cv, ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER);
                    if (phone == null) {
                        phone = getString(cv, ContactsContract.CommonDataKinds.Phone.NUMBER);
                    }
                    if (phone != null) {
                        // The TYPE column is in this query's projection, so its index can be
                        // found.
                        int type = cv.getInt(cv.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                        boolean mobile = type == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
                        // Worked cases: for rows work then mobile, the types differ, so both phone
                        // and mobile_phone are stored. For rows mobile then mobile, the second row
                        // has the same mobile kind, so the loop breaks and only mobile_phone is
                        // kept.
                        if (step > 0 && (phoneType == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) == mobile) {
                            break;
                        }
                        fields.put(mobile ? "mobile_phone" : "phone", phone);
                        phoneType = type;
                    }
                    // step counts rows, not stored numbers, so a row without any number still uses
                    // one of the two passes.
                    step++;
                }
            }
        } finally {
            close(cv);
        }

        cv = queryContactData(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                ContactsContract.Data.DATA2 + " != " + ContactsContract.CommonDataKinds.Email.TYPE_HOME,
                new String[]{ContactsContract.CommonDataKinds.Email.DATA});
        try {
            if (cv != null && cv.moveToFirst()) {
                String email = getString(cv, ContactsContract.CommonDataKinds.Email.DATA);
                if (email != null) {
                    // The same address is stored under both keys.
                    fields.put("email", email);
                    fields.put("email2", email);
                }
            }
        } finally {
            close(cv);
        }

        // The selection is null, so the first structured name row is used, whatever it is.
        cv = queryContactData(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, null,
                new String[]{ContactsContract.CommonDataKinds.StructuredName.PREFIX,
                        ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
                        ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME});
        try {
            if (cv != null && cv.moveToFirst()) {
                putIfPresent(fields, "title", getString(cv, ContactsContract.CommonDataKinds.StructuredName.PREFIX));
                putIfPresent(fields, "first_name", getString(cv, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
                putIfPresent(fields, "last_name", getString(cv, ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
            }
        } finally {
            close(cv);
        }

        // Without a selection, the first event row of any event type supplies the birthday.
        cv = queryContactData(ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE, null,
                new String[]{ContactsContract.CommonDataKinds.Event.START_DATE});
        try {
            if (cv != null && cv.moveToFirst()) {
                String birthday = getString(cv, ContactsContract.CommonDataKinds.Event.START_DATE);
                if (birthday != null) {
                    try {
                        // "1990-05-17" becomes "1990-05-17 00:00:00"; an unparsable value is kept.
                        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(birthday);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        birthday = String.format("%tY-%tm-%td %tT", calendar, calendar, calendar, calendar);
                    } catch (ParseException e) {
                        LogCat.e(TAG, e.getMessage());
                    }
                    fields.put("birthday", birthday);
                }
            }
        } finally {
            close(cv);
        }

        // The contact's URI is kept for the photo, but only when anything was read.
        if (!fields.isEmpty()) {
            // uriString comes from the base class. An empty result stays empty, so applyPhoto
            // finds no URI and does nothing.
            fields.put(EXTRA_URI, uriString);
        }
        return fields;
    }

    /**
     * If the contact has only a mobile number and the form a phone but no mobile phone field, the
     * mobile number goes into the phone field.
     */
    public static void applyPhone(HashMap<String, String> contactData, FieldHandler fieldHandler) {
        String phone = contactData.get("phone");
        String mobilePhone = contactData.get("mobile_phone");
        // This only acts when the contact gave a mobile number and no other phone number.
        if (phone == null && mobilePhone != null) {
            LayoutFieldManager phoneField = fieldHandler.findField(new FieldIdentifier(null, "customer", "phone"));
            LayoutFieldManager mobileField = fieldHandler.findField(new FieldIdentifier(null, "customer", "mobile_phone"));
            if (phoneField != null && mobileField == null) {
                phoneField.getViewType().setValue(mobilePhone);
            }
        }
    }

    /**
     * Loads the contact's photo into the profile image field with the given identification, if the
     * form has one.
     */
    public static void applyPhoto(HashMap<String, String> contactData, FieldHandler fieldHandler,
                                  LayoutFieldIdentification identification) {
        ViewTypeProfileImage viewType = getViewTypeProfileImage(fieldHandler, identification);
        String contactUri = contactData.get(EXTRA_URI);
        if (viewType != null && contactUri != null) {
            try {
                // The stored string is parsed back into the contact URI. If the image loader
                // throws FileNotFoundException, the field is left as it was.
                viewType.loadContactImage(Uri.parse(contactUri));
            } catch (FileNotFoundException e) {
                // no photo stored for the contact
            }
        }
    }

    /**
     * The profile image view of the field with the given identification, or null if the form has
     * no such field.
     */
    public static ViewTypeProfileImage getViewTypeProfileImage(FieldHandler fieldHandler,
                                                               LayoutFieldIdentification identification) {
        LayoutFieldManager field = fieldHandler.findField(identification);
        // The instanceof test guards the cast; a field with any other view type yields null.
        if (field != null && field.getViewType() instanceof ViewTypeProfileImage) {
            return (ViewTypeProfileImage) field.getViewType();
        }
        return null;
    }

    private static String getString(Cursor cursor, String column) {
        // Each query's projection contains the columns asked for here, so getColumnIndex finds
        // them.
        return cursor.getString(cursor.getColumnIndex(column));
    }

    private static void putIfPresent(HashMap<String, String> fields, String key, String value) {
        if (value != null) {
            fields.put(key, value);
        }
    }

    /**
     * queryContactData may return null, so a null cursor is accepted; every query above ends with
     * this call in its finally block.
     */
    private static void close(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }
}
