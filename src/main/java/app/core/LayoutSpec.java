package app.core;

public class LayoutSpec implements Validatable {
    public static final LayoutSpec EMPTY = new LayoutSpec() {
    };

    private FormGroup[] layout_blocks;
    private LayoutTitle title;

    /**
     * Never returns null; a missing field yields the shared empty value.
     */
    public final FormGroup[] getLayoutBlocks() {
        FormGroup[] layoutBlocks = this.layout_blocks;
        return layoutBlocks == null ? FormGroup.EMPTY_ARRAY : layoutBlocks;
    }

    /**
     * Never returns null; a missing title yields LayoutTitle.EMPTY.
     */
    public final LayoutTitle getTitle() {
        LayoutTitle title = this.title;
        return title == null ? LayoutTitle.EMPTY : title;
    }
}
