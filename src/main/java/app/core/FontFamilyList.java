/*
 * Holds a two-element array of the FIRST and SECOND FontFamilyConstants.
 */
package app.core;

public final class FontFamilyList {

  public static final CertData[] fontFamilies = new CertData[]{FontFamilyConstants.FIRST, FontFamilyConstants.SECOND};
}
