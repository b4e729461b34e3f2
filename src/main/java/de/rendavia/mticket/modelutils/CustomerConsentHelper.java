package de.rendavia.mticket.modelutils;

import com.google.gson.JsonObject;

import de.rendavia.mticket.model.buy.BuyRequestBody;
import de.rendavia.mticket.model.product.BaseLayoutBlock;
import de.rendavia.mticket.model.product.BaseLayoutField;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds the customer consent fields of layout blocks and accepts them in a buy request.
 */
public final class CustomerConsentHelper {
    public static final String TYPE_CUSTOMER_CONSENT = "customer_consent";

    private CustomerConsentHelper() {
    }

    /**
     * The consent fields in block and field order; with onlyRequired only the required ones.
     */
    public static List<BaseLayoutField> getCustomerConsentFields(List<BaseLayoutBlock> blocks, boolean onlyRequired) {
        List<BaseLayoutField> consentFields = new ArrayList<>();
        if (blocks == null) {
            return consentFields;
        }
        for (BaseLayoutBlock block : blocks) {
            for (BaseLayoutField field : block.getFields()) {
                if (TYPE_CUSTOMER_CONSENT.equals(field.getType()) && (!onlyRequired || isRequired(field.getContent()))) {
                    consentFields.add(field);
                }
            }
        }
        return consentFields;
    }

    public static boolean isCustomerConsentRequired(List<BaseLayoutBlock> blocks, boolean onlyRequired) {
        return !getCustomerConsentFields(blocks, onlyRequired).isEmpty();
    }

    /**
     * Sets each consent field to "true" in the request's customer consent block.
     */
    public static void acceptCustomerConsent(BuyRequestBody body, List<BaseLayoutBlock> blocks, boolean onlyRequired) {
        for (BaseLayoutField field : getCustomerConsentFields(blocks, onlyRequired)) {
            body.setCustomerConsentValue(field.getName(), "true");
        }
    }

    /**
     * Required as the form reads it: an explicit "required" other than "false" or "no", else an
     * error_code of "required".
     */
    public static boolean isRequired(JsonObject content) {
        if (content == null) {
            return false;
        }
        if (content.has("required")) {
            String required = content.get("required").getAsString().toLowerCase(Locale.ENGLISH);
            return !(required.equals("false") || required.equals("no"));
        }
        return content.has("error_code") && "required".equals(content.get("error_code").getAsString());
    }
}
