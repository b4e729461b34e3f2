/*
 * Builds Typefaces with the android.graphics.fonts API from three sources: resource font entries,
 * fonts opened through content URIs, or a single resource font file. Each path gathers the fonts
 * that load into one FontFamily, skipping any that fail with IOException. It returns null when no
 * font loads or when anything else throws. The resulting Typeface takes the style of the family
 * font nearest the requested style, found by findBestFont and scored by styleDistance.
 * findMatchingFontInfo throws instead of answering.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import app.core.FontResources.FontFamilyEntry;
import app.core.FontResources.FontFileEntry;

public final class TypefaceCreator29 extends TypefaceCreatorBase {
	@Override
	public final Typeface createFromFamilyEntries(Context context, FontFamilyEntry entry, Resources resources, int style) {
		try {
			FontFamily family = null;
			FontFamily.Builder builder = null;
			FontFileEntry[] entries = entry.files;
			// Each entry supplies weight, slant, TTC index and variation settings; the first font
			// that loads starts the family builder, and later ones are added to it.
			for (FontFileEntry fontFileEntry : entries) {
				try {
					Font.Builder fontBuilder = new Font.Builder(resources, fontFileEntry.resourceId);
					fontBuilder.setWeight(fontFileEntry.weight);
					fontBuilder.setSlant(fontFileEntry.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
					fontBuilder.setTtcIndex(fontFileEntry.ttcIndex);
					fontBuilder.setFontVariationSettings(fontFileEntry.variationSettings);
					Font font = fontBuilder.build();
					if (builder == null) {
						builder = new FontFamily.Builder(font);
					} else {
						builder.addFont(font);
					}
				} catch (IOException ignored) {
				}
			}
			// Reached when the entry array was empty or every font failed to load.
			if (builder == null) {
				return null;
			}
			family = builder.build();
			// The style comes from an actual font in the family. For example, asking for BOLD from
			// fonts of weight 400 and 700 gives the 700 font's style.
			return new Typeface.CustomFallbackBuilder(family)
					.setStyle(findBestFont(family, style).getStyle()).build();
		} catch (Exception ignored) {
			return null;
		}
	}
	
	@Override
	public final Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
		final ContentResolver resolver = context.getContentResolver();
		FontFamily family = null;
		try {
			FontFamily.Builder builder = null;
			for (FontInfo fontInfo : fonts) {
				try {
					// Opened read-only; a null descriptor skips this font.
					ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(fontInfo.uri, "r", null);
					if (parcelFileDescriptor == null) {
						if (parcelFileDescriptor == null) {
							continue;
						}
					}
					// try-with-resources closes the descriptor once the Font has been built from
					// it, whether or not building succeeds.
					try (parcelFileDescriptor) {
						Font font = new Font.Builder(parcelFileDescriptor).setWeight(fontInfo.weight)
								.setSlant(fontInfo.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
								.setTtcIndex(fontInfo.ttcIndex).build();
						if (builder == null) {
							builder = new FontFamily.Builder(font);
						} else {
							builder.addFont(font);
						}
					}
				} catch (IOException e) {
				}
			}
			if (builder == null) {
				return null;
			}
			family = builder.build();
			return new Typeface.CustomFallbackBuilder(family).setStyle(findBestFont(family, style).getStyle()).build();
		} catch (Exception e) {
			return null;
		}
	}
	
	@Override
	public final Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
		FontFamily family = null;
		try {
			// Builds a one-font family and takes the style from that font; any failure gives null.
			Font font = new Font.Builder(resources, id).build();
			family = new FontFamily.Builder(font).build();
			return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
		} catch (Exception e) {
			return null;
		}
	}
	
	@Override
	public final FontInfo findMatchingFontInfo(int style, FontInfo[] fonts) {
		throw new RuntimeException("Do not use this function in API 29 or later.");
	}
	
	/**
	 * The distance is the weight difference in whole hundreds, using integer division, plus 2 if
	 * the slants differ. Target 700 italic against a 400 upright font gives 3 + 2 = 5; against a
	 * 700 upright font it gives 0 + 2 = 2.
	 */
	public static int styleDistance(FontStyle style, FontStyle style2) {
		return Math.abs(style.getWeight() - style2.getWeight()) / 100 + (style.getSlant() == style2.getSlant() ? 0 : 2);
	}
	
	/**
	 * Only the BOLD and ITALIC bits of desiredStyle count: bold maps to weight 700, otherwise 400,
	 * and italic to the italic slant. The search starts from font 0 and switches only on a
	 * strictly smaller distance, so ties keep the earlier font. The family must hold at least one
	 * font, which both callers ensure by building it only after a font was added.
	 */
	public static Font findBestFont(FontFamily fontFamily, int desiredStyle) {
		FontStyle targetStyle = new FontStyle((desiredStyle & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
				(desiredStyle & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
		Font bestOverall = fontFamily.getFont(0);
		int minDistance = styleDistance(targetStyle, bestOverall.getStyle());
		for (int i = 1; i < fontFamily.getSize(); i++) {
			Font currentFont = fontFamily.getFont(i);
			int currentDistance = styleDistance(targetStyle, currentFont.getStyle());
			if (currentDistance < minDistance) {
				minDistance = currentDistance;
				bestOverall = currentFont;
			}
		}
		return bestOverall;
	}
}
