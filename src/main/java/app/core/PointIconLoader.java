/*
 * Builds a drawable for a location point by painting onto a transparent bitmap. An optional
 * background resource is stretched across the whole bitmap. A content area is then worked out,
 * either from the background's padding or by centring according to the layout and insetting by a
 * shadow margin. Into that area it draws a contact photo, a fallback resource, or up to four named
 * icons tiled as halves or quarters. Callers set up the single reusable request (fillFromPoint
 * plus size, offsets, layout and background), and newKey hands that same object to CachedValue.
 * IconRequest.copy, equals and hashCode all ignore iconNames whenever fallbackRes is non-zero,
 * which is exactly when create never reads them.
 */
package app.core;

import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PointIconLoader extends CachedValue<Drawable> {

    /**
     * Allowed values of IconRequest.layout; any other value makes create throw
     * UnsupportedOperationException, unless the background reports padding, in which case layout
     * is never read.
     */
    private static final int LAYOUT_DEFAULT = 0;
    private static final int LAYOUT_INNER_RIGHT = 1;

    public final Context context;
    /**
     * The one mutable key reused for every lookup; fillFromPoint overwrites part of it in place.
     */
    public final IconRequest request = new IconRequest();
    /**
     * Scratch rectangle filled by the background's getPadding on each create call that has a
     * background, so its contents are only valid within that call.
     */
    public final Rect padding = new Rect();

    public PointIconLoader(final Context context) {
        if (context == null) {
            throw new NullPointerException("context == null");
        }
        this.context = context;
    }

    /**
     * Bounds are set on the drawable itself and stay set after drawing.
     */
    public static void drawInBounds(final Canvas canvas, final Drawable picture, final int left, final int top,
                                    final int right, final int bottom) {
        picture.setBounds(left, top, right, bottom);

        picture.draw(canvas);
    }

    @Override
    public final Drawable create(Copyable<Drawable> key) {
        // The cast assumes the key came from newKey or IconRequest.copy; any other Copyable fails
        // with ClassCastException.
        final IconRequest params = (IconRequest) key;
        final int iconSize = params.size;
        // Both margins are fractions of the icon size, truncated to whole pixels: size 48 with
        // offsetX 0.1 gives a 4 px inset.
        final int shadowSize = (int) (params.offsetX * iconSize);
        final int shadowOffset = (int) (params.offsetY * iconSize);
        final int iconLayout = params.layout;
        final int fallbackRes = params.fallbackRes;

        if (iconSize <= 0) {
            throw new IllegalArgumentException("size <= 0");
        }

        int bitmapSizeX = iconSize;
        int bitmapSizeY = iconSize;

        int contentLeft;
        int contentTop;
        int contentRight;
        int contentBottom;

        final Drawable parentPicture;
        final boolean sizedByPadding;
        {
            final int parentPictureRes = params.drawableRes;
            if (parentPictureRes != 0) {
                parentPicture = context.getResources().getDrawable(params.drawableRes);
                // When padding is present, the bitmap is widened or heightened so the area inside
                // the padding stays square: size 48 with padding 10/2/10/2 gives width 20 and
                // height 4, so bitmapSizeX = 48 - 4 + 20 = 64, leaving a 44 by 44 interior.
                sizedByPadding = parentPicture.getPadding(padding);
                if (sizedByPadding) {
                    final int width = padding.left + padding.right;
                    final int height = padding.top + padding.bottom;

                    if (width > height) {
                        bitmapSizeX = bitmapSizeX - height + width;
                    } else if (width < height) {
                        bitmapSizeY = bitmapSizeY - width + height;
                    }
                } else {
                    final int height = parentPicture.getIntrinsicHeight();
                    final int width = parentPicture.getIntrinsicWidth();
                    // A negative intrinsic size means the drawable has none, so such backgrounds
                    // keep the square bitmap; otherwise the bitmap follows the background's aspect
                    // ratio, for example 30 by 40 at size 48 gives bitmapSizeY = 40 * 48 / 30 =
                    // 64.
                    if (width != height && width >= 0 && height >= 0) {
                        if (width < height) {
                            bitmapSizeY = height * iconSize / width;
                        } else if (width > height) {
                            bitmapSizeX = width * iconSize / height;
                        }
                    }
                }
            } else {
                parentPicture = null;
                sizedByPadding = false;
            }
        }

        // With padding, the content area is the interior of the padding and the shadow inset below
        // is not applied.
        if (sizedByPadding) {
            contentLeft = padding.left;
            contentTop = padding.top;
            contentRight = bitmapSizeX - padding.right;
            contentBottom = bitmapSizeY - padding.bottom;
        } else {
            switch (iconLayout) {
                case LAYOUT_DEFAULT: {
                    // Centres an iconSize square in the bitmap: a 64 by 48 bitmap at size 48 gives
                    // cx 32 and content 8..56 by 0..48.
                    final float cx = bitmapSizeX / 2.f;
                    final float cy = bitmapSizeY / 2.f;
                    final float halfIconSize = iconSize / 2.f;
                    contentLeft = (int) (cx - halfIconSize);
                    contentTop = (int) (cy - halfIconSize);
                    contentRight = (int) (cx + halfIconSize);
                    contentBottom = (int) (cy + halfIconSize);
                    break;
                }

                // Centred horizontally but pinned to the top, so any extra bitmap height stays
                // empty below the content.
                case LAYOUT_INNER_RIGHT: {
                    final float cx = bitmapSizeX / 2.f;
                    final float halfIconSize = iconSize / 2.f;
                    contentLeft = (int) (cx - halfIconSize);
                    contentTop = 0;
                    contentRight = (int) (cx + halfIconSize);
                    contentBottom = iconSize;
                    break;
                }

                default: {
                    throw new UnsupportedOperationException();
                }
            }
            contentLeft += shadowSize;
            contentRight -= shadowSize;
            contentTop += shadowSize;
            contentBottom -= shadowSize;
        }

        // ARGB_8888 starts fully transparent, so only what is drawn below becomes visible.
        final Bitmap backdrop = Bitmap.createBitmap(bitmapSizeX, bitmapSizeY, Bitmap.Config.ARGB_8888);
        final Canvas backdropCanvas = new Canvas(backdrop);
        if (parentPicture != null) {
            parentPicture.setBounds(0, 0, bitmapSizeX, bitmapSizeY);
            parentPicture.draw(backdropCanvas);
        }

        // Integer midpoints that split the content area for the tiled layouts.
        final int centerX = (contentLeft + contentRight) / 2;
        final int centerY = (contentTop + contentBottom) / 2;
        Drawable infoPicture;

        final Uri photoUri = params.photoUri;
        if (photoUri != null) {
            Drawable contactPicture;
            // The stream is closed by try-with-resources. Any exception while opening or decoding
            // is logged and leaves no photo, so the fallback branch runs instead.
            try (InputStream photoStream = context.getContentResolver().openInputStream(photoUri)) {
                contactPicture = Drawable.createFromStream(photoStream, photoUri.toString());
            } catch (Exception e) {
                ErrorLogger.logException("r57", e);
                contactPicture = null;
            }

            infoPicture = contactPicture;
        } else {
            infoPicture = null;
        }


        // Priority order: decoded photo, then fallback resource, then named icons.
        if (infoPicture != null) {
            // nothing to do
        } else if (fallbackRes != 0) {
            Drawable fallbackPicture;
            try {
                fallbackPicture = context.getResources().getDrawable(fallbackRes);
            } catch (Resources.NotFoundException e) {
                // An unknown fallback resource id falls back to the generic station icon rather
                // than failing.
                fallbackPicture = context.getResources().getDrawable(R.drawable.ic_point_station);
            }

            infoPicture = fallbackPicture;
        } else {
            // Icons are looked up as "icons/<name>/<name>". Names with no bitmap are skipped, and
            // names after the fourth loaded icon are never looked up.
            final List<String> iconNames = ListUtils2.orEmpty(params.iconNames);
            final List<Drawable> icons = new ArrayList<>();
            for (final String iconName : iconNames) {
                if (icons.size() >= 4) {
                    break;
                }

                final String iconPath = "icons/" + iconName + "/" + iconName;
                final Bitmap iconBitmap = MapRepository.getInstance().getBitmap(iconPath);
                if (iconBitmap != null) {
                    icons.add(new BitmapDrawable(context.getResources(), iconBitmap));
                }
            }

            // Guarantees at least one icon, so iconType is always between 1 and 4.
            if (icons.isEmpty()) {
                icons.add(context.getResources().getDrawable(R.drawable.ic_point_station));
            }

            int iconType = Math.min(icons.size(), 4);
            switch (iconType) {
                // A single icon is not drawn here; it goes through the inset draw at the end like
                // a photo or fallback.
                case 1: {
                    infoPicture = icons.get(0);
                    break;
                }

                case 2: {
                    // Left and right halves separated by a gap of twice shadowOffset: content
                    // 4..44 with shadowOffset 2 and centerX 24 gives 4..22 and 26..44.
                    drawInBounds(backdropCanvas, icons.get(0), contentLeft, contentTop, centerX - shadowOffset, contentBottom);
                    drawInBounds(backdropCanvas, icons.get(1), centerX + shadowOffset, contentTop, contentRight, contentBottom);

                    infoPicture = null;
                    break;
                }

                case 3: {
                    // Two top quarters above a full-width bottom half, with the same gap between
                    // them.
                    drawInBounds(backdropCanvas, icons.get(0), contentLeft, contentTop, centerX - shadowOffset, centerY);
                    drawInBounds(backdropCanvas, icons.get(1), centerX + shadowOffset, contentTop, contentRight, centerY);
                    drawInBounds(backdropCanvas, icons.get(2), contentLeft, centerY + shadowOffset, contentRight, contentBottom);

                    infoPicture = null;
                    break;
                }

                case 4: {
                    // A two-by-two grid, with gaps around both centre lines.
                    drawInBounds(backdropCanvas, icons.get(0), contentLeft, contentTop, centerX - shadowOffset, centerY - shadowOffset);
                    drawInBounds(backdropCanvas, icons.get(1), centerX + shadowOffset, contentTop, contentRight, centerY - shadowOffset);
                    drawInBounds(backdropCanvas, icons.get(2), contentLeft, centerY + shadowOffset, centerX - shadowOffset, contentBottom);
                    drawInBounds(backdropCanvas, icons.get(3), centerX + shadowOffset, centerY + shadowOffset, contentRight, contentBottom);

                    infoPicture = null;
                    break;
                }

                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        // The single picture is inset by shadowOffset on every side of the content area.
        if (infoPicture != null) {
            drawInBounds(backdropCanvas, infoPicture,
                    contentLeft + shadowOffset, contentTop + shadowOffset,
                    contentRight - shadowOffset, contentBottom - shadowOffset);
        }

        return new BitmapDrawable(context.getResources(), backdrop);
    }

    @Override
    public final IconRequest newKey() {
        // Returns the shared request itself, not a copy.
        return request;
    }

    public final void fillFromPoint(final LocationPoint locationDetails) {
        // Only these three fields are reset; size, background, offsets and layout keep whatever
        // the caller set.
        request.photoUri = null;
        request.fallbackRes = 0;
        request.iconNames = null;

        final List<String> iconNames = locationDetails.getTokens();
        // Non-empty tokens always win and the point type is ignored. Without tokens, an unlisted
        // type leaves everything null or zero, so create ends up drawing the station icon.
        if (iconNames == null || iconNames.isEmpty()) {
            switch (locationDetails.getType()) {
                default:
                    break;

                // point of interest
                case 2: {
                    request.fallbackRes = R.drawable.ic_point_poi;
                    break;
                }

                // contact
                case 1: {
                    if (locationDetails instanceof ContactDetails) {
                        String contactId = ((ContactDetails) locationDetails).contactId;
                        if (contactId == null) {
                            contactId = "";
                        }

                        final Uri contactUri = ContactsContract.Contacts.CONTENT_URI;
                        if (!contactId.isEmpty()) {
                            // A non-numeric contact id makes Long.parseLong throw here. A numeric
                            // one yields the contacts content URI followed by the id and "photo".
                            final long contactIdLong = Long.parseLong(contactId);

                            request.photoUri = ContentUris.appendId(contactUri.buildUpon(), contactIdLong)
                                    .appendEncodedPath("photo").build();
                        }

                        // A contact always also gets a fallback, so a missing or unreadable photo
                        // still yields an icon.
                        request.fallbackRes = R.drawable.ic_point_contact;
                    } else {
                        request.fallbackRes = R.drawable.ic_point_address;
                    }
                    break;
                }

                // address
                case 3: {
                    request.fallbackRes = R.drawable.ic_point_address;
                    break;
                }
            }
        } else {
            // The list is stored by reference; only copy makes an independent list.
            request.iconNames = iconNames;
        }
    }

    public static final class IconRequest extends Copyable<Drawable> {
        public int size;
        public int drawableRes;
        public float offsetX;
        public float offsetY;
        public int layout;
        public Uri photoUri;
        public int fallbackRes;
        public List<String> iconNames;

        @Override
        public final Copyable<Drawable> copy() {
            final IconRequest request = new IconRequest();
            request.size = size;
            request.drawableRes = drawableRes;
            request.offsetX = offsetX;
            request.offsetY = offsetY;
            request.layout = layout;
            request.photoUri = photoUri;
            request.fallbackRes = fallbackRes;
            // iconNames is only carried over when fallbackRes is zero, the only case in which
            // create reads it.
            if (fallbackRes == 0 && iconNames != null) {
                request.iconNames = new ArrayList<>(iconNames);
            }
            return request;
        }

        @Override
        public final boolean equals(final Object o) {
            if (!(o instanceof IconRequest)) {
                return false;
            }

            final IconRequest other = (IconRequest) o;
            if (size != other.size) {
                return false;
            }
            if (drawableRes != other.drawableRes) {
                return false;
            }
            // Offsets are compared in thousandths, as in hashCode, rather than exactly.
            if ((int) (offsetX * 1000) != (int) (other.offsetX * 1000)) {
                return false;
            }
            // The same truncation as for X: 0.1004 and 0.1009 both give 100 and compare equal,
            // while 0.0999 gives 99.
            if ((int) (offsetY * 1000) != (int) (other.offsetY * 1000)) {
                return false;
            }
            if (layout != other.layout) {
                return false;
            }
            // Null-safe comparison: two null URIs are equal.
            if (!Intrinsics.areEqual(photoUri, other.photoUri)) {
                return false;
            }
            if (fallbackRes != other.fallbackRes) {
                return false;
            }
            // fallbackRes is already known to be equal here, so both are zero when the icon lists
            // are compared.
            if (fallbackRes == 0 && !Intrinsics.areEqual(iconNames, other.iconNames)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // Uses the same truncated offsets and the same fallbackRes rule for iconNames as
            // equals, so equal requests always hash alike.
            int hash = 1;
            hash = hash * 31 + size;
            hash = hash * 31 + drawableRes;
            hash = hash * 31 + (int) (offsetX * 1000);
            hash = hash * 31 + (int) (offsetY * 1000);
            hash = hash * 31 + layout;
            hash = hash * 31 + (photoUri == null ? 0 : photoUri.hashCode());
            if (fallbackRes != 0) {
                hash = hash * 31 + fallbackRes;
            } else {
                hash = hash * 31 + (iconNames != null ? iconNames.hashCode() : 0);
            }
            return hash;
        }
    }
}
