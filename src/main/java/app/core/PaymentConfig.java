package app.core;

import java.util.List;

/**
 * What a Google Pay request takes from the backend's payment method: card networks, gateway,
 * currency and merchant.
 */
public interface PaymentConfig {
    List<String> getAllowedCardNetworks();

    String getGateway();

    String getGatewayMerchantId();

    String getCurrencyCode();

    String getMerchantId();

    String getMerchantName();
}
