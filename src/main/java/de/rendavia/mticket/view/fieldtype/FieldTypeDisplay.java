/*
 * Picks the read-only view for a display field from its content "type": text, link, headline,
 * summary item or image. Types are compared in order and case-sensitively, and anything unmatched,
 * including an absent type, falls back to ViewTypeNothing.
 */
package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.viewtypes.ViewType;
import de.rendavia.mticket.view.viewtypes.ViewTypeDisplayHeadline;
import de.rendavia.mticket.view.viewtypes.ViewTypeDisplayLink;
import de.rendavia.mticket.view.viewtypes.ViewTypeDisplayText;
import de.rendavia.mticket.view.viewtypes.ViewTypeImage;
import de.rendavia.mticket.view.viewtypes.ViewTypeNothing;
import de.rendavia.mticket.view.viewtypes.ViewTypeSummaryItem;

public class FieldTypeDisplay extends FieldType {

    private static final String TAG = "FieldTypeDisplay";

    private static final String TYPE_DISPLAY_TEXT = "display_text";
    private static final String TYPE_DISPLAY_LINK = "display_link";
    private static final String TYPE_DISPLAY_SUMMARY_ITEM = "summary_item";
    private static final String TYPE_DISPLAY_HEADLINE = "display_headline";
    private static final String TYPE_DISPLAY_PAYMENT_FEE = "payment_fee";
    private static final String TYPE_IMAGE = "image";

    public FieldTypeDisplay(LayoutFieldManager fieldView) {
        super(fieldView);
    }

    @Override public ViewType createViewType(BaseLayoutField model) {
        // Defaults to empty so that a missing or JSON-null "type" is logged as an error and then
        // matches none of the checks below.
        String type = "";
        if (!GsonUtils.isNull(model.getContent().get("type"))) {
            type = model.getContent().get("type").getAsString();
        } else {
            LogCat.e(TAG, "Content does not contain required key \"type\"");
        }
        if (TYPE_DISPLAY_TEXT.equals(type))
            return new ViewTypeDisplayText(getFieldView());
        if (TYPE_DISPLAY_LINK.equals(type))
            return new ViewTypeDisplayLink(getFieldView());
        if (TYPE_DISPLAY_HEADLINE.equals(type))
            return new ViewTypeDisplayHeadline(getFieldView());
        // "payment_fee" has no view of its own and is shown with the same summary item layout as
        // "summary_item".
        if (TYPE_DISPLAY_SUMMARY_ITEM.equals(type) || TYPE_DISPLAY_PAYMENT_FEE.equals(type))
            return new ViewTypeSummaryItem(getFieldView());
        if (TYPE_IMAGE.equals(type))
            return new ViewTypeImage(getFieldView());
        // Reached both for an empty type and for any name not listed above.
        return new ViewTypeNothing(getFieldView());
    }
}
