/*
 * Holds layout blocks and a title. Each getter substitutes a shared empty value when its field is
 * null.
 */
package app.core;

public class LayoutSpec implements Validatable2 {
    /**
     * Its fields stay null, so both getters on EMPTY return the shared empty values.
     */
    public static final LayoutSpec EMPTY = new LayoutSpec() {
    };

    private FormGroup[] layout_blocks;
    private LocalizedText title;

    public final FormGroup[] getLayoutBlocks() {
        FormGroup[] layoutBlocks = this.layout_blocks;
        // A null array becomes FormGroup.EMPTY_ARRAY, so callers can iterate without a null check.
        return layoutBlocks == null ? FormGroup.EMPTY_ARRAY : layoutBlocks;
    }

    /**
     * Never returns null; a missing title yields LocalizedText.EMPTY.
     */
    public final LocalizedText getTitle() {
        LocalizedText title = this.title;
        return title == null ? LocalizedText.EMPTY : title;
    }
}
