/*
 * Holds the decoded answer to a buy request, from which the caller picks the next step: a finished
 * order with credits, a browser step, an app call or a payment. Each has or requires method only
 * tests its own field for null or emptiness, so several can be true at once and nothing here ranks
 * them. The app part stays raw JSON and becomes a typed object only when getAppData is called. The
 * error getters hand back an empty list instead of null.
 */
package de.rendavia.mticket.model.buy;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import app.core.Payment;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.model.BrowserData;
import de.rendavia.mticket.model.credit.CreditInfo;
import de.rendavia.mticket.model.payment.app.App;
import de.rendavia.mticket.model.payment.app.AppMobilePay;
import de.rendavia.mticket.model.payment.app.GooglePayApp;
import de.rendavia.mticket.model.price.ValidationError;
import de.rendavia.mticket.model.product.BaseLayoutBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend's answer to a buy request: the order and credits, or a browser redirect, an app
 * call or a payment still to complete, or the errors by kind with the account fields still needed.
 */
public class BuyResponse {
    private Order order;
    private List<CreditInfo> credits;
    @SerializedName("browser")
    private BrowserData browserData;
    /**
     * Kept as raw JSON because the type it is turned into depends on its id field; see getAppData.
     */
    private JsonObject app;
    private Payment payment;
    private List<ValidationError> errors;
    private List<ValidationError> payment_errors;
    private List<ValidationError> customer_consent_errors;
    private List<ValidationError> product_errors;
    private List<ValidationError> account_errors;
    /**
     * May be null; getAccountFields returns it as is, unlike the error getters.
     */
    private List<BaseLayoutBlock> account_fields;

    public Order getOrder() {
        return order;
    }

    public List<CreditInfo> getCredits() {
        return credits;
    }

    public boolean hasCredits() {
        return credits != null && !credits.isEmpty();
    }

    public BrowserData getBrowserData() {
        return browserData;
    }

    public boolean requiresBrowserRequest() {
        return browserData != null;
    }

    public boolean requiresAppCall() {
        return app != null;
    }

    /**
     * The app to call, read by its "id": "mobile_pay" and "google_pay" give their own types.
     */
    public App getAppData() {
        if (app == null) {
            return null;
        }
        JsonElement id = app.get("id");
        // A missing or JSON null id gives null, which matches neither name and so falls through to
        // the plain App type, as does any unknown id. Each call parses the JSON again and returns
        // a new object, so changes to one result do not reach the next.
        String appId = GsonUtils.isNull(id) ? null : id.getAsString();
        if ("mobile_pay".equals(appId)) {
            return GsonUtils.getGson().fromJson(app, AppMobilePay.class);
        } else if ("google_pay".equals(appId)) {
            return GsonUtils.getGson().fromJson(app, GooglePayApp.class);
        }
        return GsonUtils.getGson().fromJson(app, App.class);
    }

    public Payment getPayment() {
        return payment;
    }

    public List<ValidationError> getGeneralErrors() {
        // The empty list given on null is new and not stored, so adding to it leaves the response
        // unchanged; the same holds for the other error getters below.
        return errors != null ? errors : new ArrayList<>();
    }

    public boolean hasGeneralErrors() {
        return errors != null && !errors.isEmpty();
    }

    public List<ValidationError> getPaymentErrors() {
        return payment_errors != null ? payment_errors : new ArrayList<>();
    }

    public boolean hasPaymentErrors() {
        return payment_errors != null && !payment_errors.isEmpty();
    }

    public List<ValidationError> getCustomerConsentErrors() {
        return customer_consent_errors != null ? customer_consent_errors : new ArrayList<>();
    }

    public boolean hasCustomerConsentErrors() {
        return customer_consent_errors != null && !customer_consent_errors.isEmpty();
    }

    public List<ValidationError> getProductErrors() {
        return product_errors != null ? product_errors : new ArrayList<>();
    }

    public boolean hasProductErrors() {
        return product_errors != null && !product_errors.isEmpty();
    }

    public List<ValidationError> getAccountErrors() {
        return account_errors != null ? account_errors : new ArrayList<>();
    }

    public boolean hasAccountErrors() {
        return account_errors != null && !account_errors.isEmpty();
    }

    public List<BaseLayoutBlock> getAccountFields() {
        return account_fields;
    }
}
