/*
 * Pairs a required label resource with an icon resource and a link id, either of which may be
 * null.
 */
package app.core;

public final class LegalElement {
    public final int labelRes;
    public final Integer iconRes;
    public final Integer linkId;

    public LegalElement(int labelRes, Integer iconRes, Integer linkId) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.linkId = linkId;
    }
}
