/*
 * Finds or draws an icon for a transit line, as the create and newKey overrides of CachedValue
 * with IconKey as the key. create tries these sources in order: a named bitmap under
 * icons/<vehicleType>/, then an SVG template from icons/lines/ filled with the line's name and
 * colours, then two more named bitmaps, then a generic vehicle-type icon. As a last resort it
 * draws the trimmed name as text into a bitmap. The paint and text bounds for that drawing are
 * kept in fields, so each drawn fallback reuses and overwrites them. When every source fails, the
 * result is the shared NO_ICON.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.widget.TextView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IconHelper extends CachedValue {

    /**
     * Matches a marker such as <!-- maxTextLength=4; --> inside an SVG template, where group 1
     * holds the digit limit on the line name.
     */
    public static final Pattern MAX_TEXT_LENGTH_PATTERN = Pattern.compile("<!-- *maxTextLength=([0-9]+); *-->");

    /**
     * Result for lines with no usable icon: drawable, path and name are null and the type is 0, in
     * the same argument order create uses.
     */
    public static final LineKey NO_ICON = new LineKey(null, null, null, 0);

    public final Context context;
    /**
     * A single mutable key instance, handed out by newKey on every call.
     */
    public final IconKey key = new IconKey();
    public IconStyle style = IconStyle.DEFAULT;

    /**
     * Built on the first text fallback, together with textBounds, and reused on later calls.
     */
    public Paint paint = null;

    public Rect textBounds = null;

    public IconHelper(Context context) {
        this.context = context;
    }

    @TargetApi(12)
    public static Drawable loadDrawable(String iconPath) {
        InputStream stream = null;
        try {
            stream = MapRepository.getInstance().openStream(iconPath);
            Drawable drawableCreateFromStream = Drawable.createFromStream(stream, "");
            // Bitmap icons are flagged as having alpha, so their transparent areas stay
            // transparent when drawn.
            if (drawableCreateFromStream instanceof BitmapDrawable) {
                ((BitmapDrawable) drawableCreateFromStream).getBitmap().setHasAlpha(true);
            }
            return drawableCreateFromStream;
        } catch (ProcessingException unused) {
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException unused) {
                }
            }
        }
    }

    @Override
    public final Object create(Copyable qj) {
        // Holds the last path tried. That path goes into the returned LineKey, or the fallback: id
        // when the icon is drawn.
        String path;
        TransitLine lineInfo = ((IconKey) qj).station;
        // Slashes would add directory levels to the path, so they become dashes; for example, the
        // name "S1/S2" is looked up as icons/<type>/S1-S2.
        String name = lineInfo.getName().replace("/", "-");
        String nameWithoutColon = lineInfo.getLineId().replaceAll(":", "");
        String vehicleType = lineInfo.getVehicleType();
        String lineColor = lineInfo.resolveColor("LineColors", "VehicleTypeColors", "#000000");
        String textColor = lineInfo.resolveColor("LineTextColors", "VehicleTypeTextColors", "#FFFFFF");
        path = new StringBuilder().append("icons/").append(vehicleType).append("/").append(name).toString();
        Drawable drawable = loadDrawable(path);
        if (drawable == null) {
            // Second source: the vehicle type is mapped through the line-matching table,
            // lowercased first when the table ignores case. The mapped value, or the raw type when
            // there is no map or no entry, names a lowercased template under icons/lines/.
            MatchingTable lineMatching = AppConfig2.getInstance().getRegion(AppConfig2.VEHICLE_TYPE_LINE_MATCHING_PATH);
            StringBuilder append = new StringBuilder().append("icons/lines/");
            HashMap<String, String> map = lineMatching.entries;
            String mappedType;
            if (map == null) {
                mappedType = null;
            } else {
                mappedType = map.get(lineMatching.ignoreCase ? vehicleType.toLowerCase(Locale.GERMAN) : vehicleType);
            }
            path = append.append((mappedType == null ? vehicleType : mappedType).toLowerCase(Locale.GERMAN)).toString();
            try {
                MapRepository repository = MapRepository.getInstance();
                ResourceManifest resourceManifest = repository.manifest;
                // Reading the template needs the manifest. Without it, the catch below logs the
                // error and moves on to the next source.
                if (resourceManifest == null) {
                    throw new ProcessingException("manifest is not loaded");
                }
                FileEntry fileEntry = resourceManifest.getResource(path);
                String data = fileEntry == null ? null : repository.readText(fileEntry);
                if (data != null) {
                    Matcher matcher = MAX_TEXT_LENGTH_PATTERN.matcher(data);
                    // -1 means no limit applies, either because there is no marker or because its
                    // digits do not parse as an int.
                    int group = -1;
                    if (matcher.find()) {
                        String strGroup = matcher.group(1);
                        try {
                            group = Integer.parseInt(strGroup);
                        } catch (NumberFormatException unused) {
                        }
                    }
                    // A name longer than the template's limit skips the template; for example, a
                    // limit of 4 and the name "RE123" (5 characters) fall through to the later
                    // sources.
                    if (group >= 0 && name.length() > group) {
                        drawable = null;
                    } else {
                        // The {name}, {background_color} and {text_color} placeholders are
                        // replaced before the SVG is parsed and rendered to a Picture.
                        drawable = new PictureDrawable(SVG.getFromString(data.replace("{name}", name).replace("{background_color}", lineColor).replace("{text_color}", textColor)).renderToPicture());
                    }
                } else {
                    drawable = null;
                }
            } catch (ProcessingException e) {
                ErrorLogger.logException("u75", e);
                drawable = null;
            } catch (SVGParseException e) {
                ErrorLogger.logException("u75", e);
                drawable = null;
            }
        }
        // type stays 3 for hits found by line name or id. It becomes 2 once the generic
        // vehicle-type icon is tried, and the text fallback resets it to 7 or 3.
        int type = 3;
        if (drawable == null) {
            // Third source uses the line id with colons removed, so an id such as "a:12:3" gives
            // icons/<type>/a123.
            path = new StringBuilder().append("icons/").append(vehicleType).append("/").append(nameWithoutColon).toString();
            drawable = loadDrawable(path);
        }
        if (drawable == null) {
            path = TextUtils2.concatStrings("icons/lines/", name);
            drawable = loadDrawable(path);
        }
        if (drawable == null) {
            path = new StringBuilder().append("icons/").append(vehicleType).append("/").append(vehicleType).toString();
            drawable = loadDrawable(path);
            // Set even when this load fails, because the text fallback below overwrites type in
            // that case.
            type = 2;
        }
        if (drawable == null) {
            Context context = this.context;
            // Density scales the minimum bitmap size, so the minimum stays fixed in dp across
            // screens.
            float f = context.getResources().getDisplayMetrics().density;
            String label = name.trim();
            // long labels are cut at the first space or shortened with an ellipsis
            if (label.length() > 8) {
                // 32 is the space character. A space within the first nine characters cuts the
                // label there, so "Express 12 Nord" becomes "Express", while "Nachtexpress1"
                // becomes "Nachtex…".
                int spaceIndex = label.indexOf(32);
                type = 7;
                if (spaceIndex >= 0 && spaceIndex <= 8) {
                    label = label.substring(0, spaceIndex);
                } else {
                    label = label.substring(0, 7) + "…";
                }
            } else {
                type = 3;
            }
            // Identifies the drawn icon in the returned LineKey in place of a file path.
            String id = TextUtils2.concatStrings("fallback:", label);
            // The minimum size is 10 dp per character by 25 dp; for example, "Express" at density
            // 2 needs at least 140 by 50 pixels.
            float maxWidth = label.length() * 10.0f * f;
            float height = 25.0f * f;

            Paint paint = this.paint;
            Rect textBounds = this.textBounds;
            // On first use this creates an antialiased bold paint and a bounds rect and stores
            // both, so later calls skip this setup.
            if (paint == null) {
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setSubpixelText(false);
                paint.setTypeface(Typeface.create(paint.getTypeface(), Typeface.BOLD));
                textBounds = new Rect();
                this.textBounds = textBounds;
                this.paint = paint;
            }

            // A short-lived TextView supplies the platform's medium text size for the paint.
            TextView textView = new TextView(context);
            textView.setTextAppearance(android.R.style.TextAppearance_Medium);
            paint.setTextSize(textView.getTextSize());
            int cs = label.length();
            paint.getTextBounds(label, 0, cs, textBounds);

            // The line colour is parsed here, outside the try below, so a string that
            // Color.parseColor rejects throws out of create.
            paint.setColor(Color.parseColor(lineColor));

            paint.getTextBounds(label, 0, cs, textBounds);

            // The bitmap is never smaller than the measured text, so long labels are not clipped.
            int width = Math.max((int) maxWidth, textBounds.width());
            int height2 = Math.max((int) height, textBounds.height());
            try {
                // An empty label gives a width of 0, and createBitmap throws
                // IllegalArgumentException. That exception is logged, and NO_ICON becomes the
                // result.
                Bitmap b = Bitmap.createBitmap(width, height2, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);

                // Centres the measured text: with width 140 and bounds left 2 and right 102, x is
                // 18, so the glyphs span 20 to 120. y places the baseline so the bounds sit
                // mid-height, since top is negative.
                float x = 0.5f * (width - textBounds.left - textBounds.right);
                float y = 0.5f * (height2 - textBounds.bottom - textBounds.top);

                c.drawText(label, x, y, paint);

                drawable = new BitmapDrawable(context.getResources(), b);
                // The drawable's bounds are set to the text size, not the bitmap size.
                drawable.setBounds(0, 0, textBounds.width(), textBounds.height());
            } catch (IllegalArgumentException error) {
                Logger2.log("u75", error.getMessage());
            }

            path = id;
        }
        return drawable == null ? NO_ICON : new LineKey(drawable, path, name, type);
    }

    @Override
    public final Copyable newKey() {
        return this.key;
    }

    /**
     * Equality uses line colour, text colour, name and vehicle type. Two lines that differ only in
     * line id therefore share one key, even though create also looks up by line id.
     */
    public static final class IconKey extends Copyable<LineKey> {

        public TransitLine station;

        @Override
        public final Copyable<LineKey> copy() {
            IconKey iconKey = new IconKey();
            iconKey.station = this.station;
            return iconKey;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof IconKey)) {
                return false;
            }
            IconKey iconKey = (IconKey) obj;
            TransitLine line = this.station;
            LineKey emptyIcon = IconHelper.NO_ICON;
            if (line != null) {
                TransitLine otherLine = iconKey.station;
                if (!(otherLine != null && line.getLineColor() == otherLine.getLineColor() && line.getLineTextColor() == otherLine.getLineTextColor() && line.getName().equals(otherLine.getName()) && line.getVehicleType().equals(otherLine.getVehicleType()))) {
                    return false;
                }
            } else if (iconKey.station != null) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            TransitLine line = this.station;
            LineKey emptyIcon = IconHelper.NO_ICON;
            int i = 0;
            if (line != null) {
                String name = line.getName();
                // Computes ((lineColor*31 + textColor)*31 + nameHash)*31 + vehicleTypeHash, then
                // adds 31; a null line hashes to 31.
                int partial = ((((line.getLineColor() * 31) + line.getLineTextColor()) * 31) + (name == null ? 0 : name.hashCode())) * 31;
                String vehicleType = line.getVehicleType();
                if (vehicleType != null) {
                    i = vehicleType.hashCode();
                }
                i += partial;
            }
            return i + 31;
        }
    }
}
