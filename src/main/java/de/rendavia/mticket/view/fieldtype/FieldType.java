/*
 * Abstract base for the factories that turn a layout field's model into the view type that renders
 * it. Each subclass implements createViewType. The constructor calls it once with the manager's
 * model, keeps the result in a final field and hands it out through getViewType, so the view type
 * is fixed for the object's lifetime. The string constants name the field categories callers can
 * match on.
 */
package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.viewtypes.ViewType;

public abstract class FieldType {

    public static final String TYPE_ACCOUNT_PARAMETER = "account_field";
    public static final String TYPE_CREDIT_AMOUNT = "credit_amount";
    public static final String TYPE_CUSTOMER_CONSENT = "customer_consent";
    public static final String TYPE_CUSTOMER_CREDIT = "customer_credit";
    public static final String TYPE_DISPLAY = "display";
    public static final String TYPE_EXTERNAL_ENTITLEMENT = "customer";
    public static final String TYPE_FIXED = "fixed";
    public static final String TYPE_ORIGIN = "origin";

    public static final String TYPE_PAYMENT_PARAMETER = "payment_property";
    public static final String TYPE_PERSONALIZATION = "personalization_property";
    public static final String TYPE_PRODUCT = "product";
    public static final String TYPE_SUB_PRODUCT = "subproduct";
    public static final String TYPE_TCONNECT_CLIENT_AUTHORIZED = "tickeos_connect_client_authorized";
    public static final String TYPE_TCONNECT_CLIENT = "tickeos_connect_client";

    public static final String TYPE_VOUCHER = "voucher";

    private final ViewType mViewType;
    private LayoutFieldManager mFieldView;

    /**
     * mFieldView is assigned before createViewType runs so that subclass implementations can
     * already call getFieldView(); swapping these two lines would hand them null. The constructor
     * is package-private, so only classes in this package can subclass.
     */
    FieldType(LayoutFieldManager fieldView) {
        mFieldView = fieldView;
        mViewType = createViewType(fieldView.getModel());
    }

    public LayoutFieldManager getFieldView() {
        return mFieldView;
    }

    public final ViewType getViewType() {
        return mViewType;
    }

    public abstract ViewType createViewType(BaseLayoutField model);

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

}
