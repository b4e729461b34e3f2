/*
 * Maps the content "type" string of a generic layout field to an input view, such as text, date,
 * number, a choice dialog, a checkbox, a password or a profile image. Each supported value is
 * tested in turn, and the first match builds its view with the shared field manager; an unmatched
 * or absent type yields ViewTypeNothing. The protected key and type names are reused by subclasses
 * that apply their own mapping.
 */
package de.rendavia.mticket.view.fieldtype;

import com.google.gson.JsonElement;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.viewtypes.ViewType;
import de.rendavia.mticket.view.viewtypes.ViewTypeCheckbox;
import de.rendavia.mticket.view.viewtypes.ViewTypeCustomerConsent;
import de.rendavia.mticket.view.viewtypes.ViewTypeDateNumberField;
import de.rendavia.mticket.view.viewtypes.ViewTypeDialogSingleChoice;
import de.rendavia.mticket.view.viewtypes.ViewTypeDialogSingleChoiceUniversity;
import de.rendavia.mticket.view.viewtypes.ViewTypeDisplayIcon;
import de.rendavia.mticket.view.viewtypes.ViewTypeFillWithContactData;
import de.rendavia.mticket.view.viewtypes.ViewTypeNothing;
import de.rendavia.mticket.view.viewtypes.ViewTypeNumber;
import de.rendavia.mticket.view.viewtypes.ViewTypePassword;
import de.rendavia.mticket.view.viewtypes.ViewTypeProfileImage;
import de.rendavia.mticket.view.viewtypes.ViewTypeText;

public class FieldTypeDefault extends FieldType {

    private static final String TAG = "FieldTypeDefault";

    /**
     * Content key whose string value drives the dispatch in createViewType; FieldTypePayment reads
     * it too.
     */
    protected static final String KEY_CONTENT_TYPE = "type";

    protected static final String TYPE_TEXT = "text";
    protected static final String TYPE_CHOICE = "choice";
    protected static final String TYPE_MULTICHOICE = "multichoice";
    protected static final String TYPE_NUMBER = "number";
    protected static final String TYPE_CHECKBOX = "checkbox";
    protected static final String TYPE_CUSTOMER_CONSENT_URL = "checkbox_url";
    protected static final String TYPE_DATE = "date";
    protected static final String TYPE_IBAN = "iban";
    protected static final String TYPE_DATE_BIRTHDAY = "birthday";
    protected static final String TYPE_PASSWORD = "password";
    private static final String TYPE_ANDROID_PROFILEIMAGE = "_android_profileimage";
    private static final String TYPE_PHOTO = "photo";
    private static final String TYPE_DISPLAY_ICON = "display_icon";
    private static final String TYPE_FILL_WITH_CONTACT_DATA = "fill_with_contact_data";

    public FieldTypeDefault(LayoutFieldManager fieldView) {
        super(fieldView);
    }

    @Override
    public ViewType createViewType(BaseLayoutField model) {
        // A missing or JSON-null "type" entry renders nothing.
        JsonElement typeElement = model.getContent().get(KEY_CONTENT_TYPE);
        String type = GsonUtils.isNull(typeElement) ? null : typeElement.getAsString();
        if (type == null) {
            return new ViewTypeNothing(getFieldView());
        }
        if (type.equals(TYPE_TEXT)) {
            return new ViewTypeText(getFieldView());
        }
        if (type.equals(TYPE_DATE)) {
            return new ViewTypeDateNumberField(getFieldView());
        }
        // Both choice and multichoice open the same single-choice dialog. Only a "ticket_role" of
        // exactly "customer_university" switches to the university variant; a missing or JSON-null
        // role keeps the standard dialog keyed by the field name.
        if (type.equals(TYPE_CHOICE) || type.equals(TYPE_MULTICHOICE)) {
            JsonElement ticketRole = model.getContent().get("ticket_role");
            if(!GsonUtils.isNull(ticketRole) && "customer_university".equals(ticketRole.getAsString())) {
                return new ViewTypeDialogSingleChoiceUniversity(getFieldView());
            } else {
                return new ViewTypeDialogSingleChoice(getFieldView(), model.getName());
            }
        }
        if (type.equals(TYPE_NUMBER)) {
            return new ViewTypeNumber(getFieldView());
        }
        // "checkbox_url" always becomes a consent view, without the url or HTML-label check that
        // plain checkboxes go through below.
        if (type.equals(TYPE_CUSTOMER_CONSENT_URL)) {
            return new ViewTypeCustomerConsent(getFieldView());
        }
        // For example, {"type":"checkbox","url":...} gives a consent view, while
        // {"type":"checkbox"} with no HTML label gives a checkbox bound to the field name.
        if (type.equals(TYPE_CHECKBOX)) {
            if (model.getContent().has("url") || model.hasLabelHtml()) {
                return new ViewTypeCustomerConsent(getFieldView());// a checkbox with a link or an HTML label is shown as consent
            }
            return new ViewTypeCheckbox(getFieldView(), model.getName());
        }
        if (type.equals(TYPE_PASSWORD)) {
            return new ViewTypePassword(getFieldView());
        }
        // "_android_profileimage" and "photo" build the same profile image view.
        if (type.equals(TYPE_ANDROID_PROFILEIMAGE)) {
            return new ViewTypeProfileImage(getFieldView());
        }
        if (type.equals(TYPE_PHOTO)) {
            return new ViewTypeProfileImage(getFieldView());
        }
        if (type.equals(TYPE_DISPLAY_ICON)){
            return new ViewTypeDisplayIcon(getFieldView());
        }
        if (type.equals(TYPE_FILL_WITH_CONTACT_DATA)){
            return new ViewTypeFillWithContactData(getFieldView());
        }

        // Unknown names, matched case-sensitively, render nothing rather than failing.
        return new ViewTypeNothing(getFieldView());
    }
}
