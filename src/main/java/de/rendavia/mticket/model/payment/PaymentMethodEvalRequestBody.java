package de.rendavia.mticket.model.payment;

import com.google.gson.annotations.SerializedName;

import de.rendavia.mticket.common.GsonUtils;

/**
 * The body of a request to evaluate a payment method's redirect: the method's id and the query
 * string the redirect came back with.
 */
public class PaymentMethodEvalRequestBody {
    @SerializedName("id")
    private final String id;
    @SerializedName("parameters")
    private final String parameters;

    public PaymentMethodEvalRequestBody(String id, String parameters) {
        this.id = id;
        this.parameters = parameters;
    }

    public String toJson() {
        return GsonUtils.getGson().toJson(this);
    }
}
