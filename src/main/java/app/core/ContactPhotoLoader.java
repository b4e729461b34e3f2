/*
 * Contact helpers for filling form fields. An instance is bound to one contact: the Uri's last
 * path segment becomes the id that queryContactData uses to query the contacts Data table by mime
 * type. The static loadPhoto reads a contact Uri from a values map and puts that contact's photo
 * into a profile image field. The static parseAddress splits an address line into street and house
 * number, writing both into a caller-supplied map. Neither static helper needs an instance.
 */
package app.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import android.content.Context;

public class ContactPhotoLoader
{
    public static final FieldIdentifier PHONE_FIELD = new FieldIdentifier(null, "customer", "phone");
    public static final FieldIdentifier MOBILE_PHONE_FIELD = new FieldIdentifier(null, "customer",
            "mobile_phone");
    /**
     * Key under which the values map carries the contact Uri string: this class's fully qualified
     * name plus ".URI".
     */
    public static final String EXTRA_URI = ContactPhotoLoader.class.getName().concat(".URI");
    public final String contactId;
    public final ContentResolver contentResolver;
    public boolean isLoaded = false;
    public final String uriString;

    /**
     * The contact id comes from the Uri's last path segment; a Uri ending in /contacts/42 gives
     * the id "42".
     */
    public ContactPhotoLoader(Context context,
                              Uri uri)
    {
        contentResolver = context.getContentResolver();
        contactId = uri.getLastPathSegment();
        uriString = uri.toString();
    }

    /**
     * Loads the photo of the contact stored under {@link #EXTRA_URI} into the profile image field.
     */
    public static void loadPhoto(final HashMap<String, String> values,
                                 final FieldHandler2 contactHandler,
                                 final TicketInfo ticketData)
    {
        // Nothing happens when no matching field is found or when the values map has no contact
        // Uri.
        TicketView contactView = contactHandler.findField(ticketData);
        if (contactView != null) {
            String contactUri = values.get(EXTRA_URI);
            // The field's controller is cast to ProfileImageViewType, so any other controller type
            // throws ClassCastException here.
            ProfileImageViewType view = (ProfileImageViewType) contactView.controller;
            if (contactUri != null) {
                Uri uri = Uri.parse(contactUri);
                try {
                    InputStream stream = null;
                    try {
                        // Passing true asks for the high-resolution photo when one exists and
                        // falls back to the thumbnail otherwise.
                        stream = ContactsContract.Contacts.openContactPhotoInputStream(
                                view.getContext2().getContentResolver(),
                                uri,
                                true);
                        // A missing photo becomes FileNotFoundException, which the outer catch
                        // absorbs, so validation is skipped when there is no photo.
                        if (stream == null) {
                            throw new FileNotFoundException();
                        }
                        Bitmap bitmap = BitmapFactory.decodeStream(stream);
                        if (bitmap != null) {
                            view.scaleAndSetBitmap(bitmap);
                            // The bitmap is recycled as soon as scaleAndSetBitmap returns, so the
                            // view must keep its own scaled copy.
                            bitmap.recycle();
                        } else {
                            Logger2.log("ViewTypeProfileImage", "loadImage: failed to decode image");
                        }
                    } finally {
                        // Closes the stream whether decoding succeeded or not; a failure to close
                        // is only logged.
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException e) {
                                Logger2.error("ViewTypeProfileImage", e);
                            }
                        }
                    }
                    // Runs after a successful load or a failed decode and clears a shown error
                    // once the field validates.
                    if (view.validate(null, false)) {
                        view.view.clearError();
                    }
                } catch (FileNotFoundException e) {
                    // no photo stored for the contact
                }
            }
        }
    }

    /**
     * Tries to parse a given {@code address} into street and street number.
     *
     * @param output  The map where the parsed street/house fields will be added in.
     * @param address The address to parse.
     */
    public static void parseAddress(final HashMap<String, String> output,
                                    final String address)
    {
        // Examples: "Main Street 71a" gives street "Main Street" and number "71a"; "Main Street 9
        // A" gives "Main Street" and "9 A". Any other shape keeps the whole trimmed text as the
        // street with an empty number. A null address throws NullPointerException here.
        String street = address.trim();
        int idx = street.lastIndexOf(' ');
        String houseNumber;

        if (idx >= 0) {
            String streetPart = street.substring(0, idx).trim();
            houseNumber = street.substring(idx + 1,
                                           street.length());

            if (houseNumber.matches("[0-9]+[a-zA-Z]?")) {
                street = streetPart; // here's 71a for example
            } else if (houseNumber.matches("[a-zA-Z]")) {
                // A lone trailing letter may be a suffix separated from its number, so the word
                // before it is checked as well.
                int idx2 = streetPart.lastIndexOf(' ');
                if (idx2 >= 0) {
                    String shortStreet = streetPart.substring(0, idx2).trim();
                    // Indexing the full string with a position found in streetPart works because
                    // streetPart is a prefix of it.
                    houseNumber = street.substring(idx2 + 1,
                                                   street.length());

                    if (houseNumber.matches("[0-9]+\\s+[a-zA-Z]")) { // here's 9 A
                        street = shortStreet;
                    } else {
                        houseNumber = ""; // still unparsed
                    }
                } else {
                    houseNumber = ""; // still unparsed
                }
            } else {
                houseNumber = ""; // still unparsed
            }
        } else {
            houseNumber = "";
        }

        output.put("street", street);
        output.put("street_number", houseNumber);
    }

    /**
     * Returns this contact's rows of the given mime type, with columns from filter and rows in
     * sortOrder. Both the mime type and the id are bound as selection arguments. The caller must
     * close the cursor, and the result can be null.
     */
    public final Cursor queryContactData(final String mimeType,
                                         final String sortOrder,
                                         final String[] filter)
    {
        // StructuredName's MIMETYPE and CONTACT_ID are common Data columns, so this selection
        // works for any mime type.
        final String selection = ContactsContract.CommonDataKinds.StructuredName.MIMETYPE + " = ?" + " AND " +
                "" + ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID + " = ?";
        final String[] selectionArgs = {mimeType, contactId};
        return contentResolver.query(ContactsContract.Data.CONTENT_URI, filter, selection, selectionArgs, sortOrder);
    }
}
