package de.rendavia.mticket.model.payment.app;

import java.util.List;

/**
 * What the backend hands over to start a Google Pay payment: gateway and merchant data, the
 * currency and the card networks it accepts.
 */
public class InitParametersGooglePay {

    private String type;
    private String gateway;
    private String gatewayMerchantId;
    private String merchantId;
    private String merchantName;
    private String currency;
    private List<String> supportedCardNetworks;


    public String getGateway() {
        return gateway;
    }

    public String getGatewayMerchantId() {
        return gatewayMerchantId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getCurrency() {
        return currency;
    }

    public List<String> getSupportedCardNetworks() {
        return supportedCardNetworks;
    }
}
