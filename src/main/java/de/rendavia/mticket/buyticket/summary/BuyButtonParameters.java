/*
 * Builds the label and tracking ident for the summary screen's buy button and holds them in two
 * fields for the caller to read afterwards. A caller runs invokeLoggedIn or invokeUnregistered
 * first and then reads getButtonText and getButtonIdent; each invoke call overwrites the earlier
 * result. Logged-in users get a fingerprint confirmation label only when the permission, a
 * long-lasting JWT, the saved checkbox, the backend feature, sensor hardware and an enrolled
 * finger all hold; otherwise they get the plain confirm label. Unregistered users get a buy label
 * chosen from the payment and the cart price.
 */
package de.rendavia.mticket.buyticket.summary;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.FormatUtils;
import de.rendavia.mticket.fragment.context.CartContext;
import de.rendavia.mticket.fragment.context.CartContextProvider;
import de.rendavia.mticket.helper.JWTHelper;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import app.core.Payment;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;

import eos.StringIds;

import java.math.BigDecimal;

class BuyButtonParameters {

    /**
     * Stays null until one of the invoke methods or setButtonText has run.
     */
    private String buttonText;
    private String buttonIdent;

    /**
     * Handles displaying fingerprint related labels if required.
     *
     * @param fingerPrintConfirmationChecked checkbox state from options for fingerprint
     * @param activity provided activity
     * @param totalValue total price of transaction
     * @param isValidation whether it is a free ticket or not(validation)
     */
    private void handleFingerPrint(boolean fingerPrintConfirmationChecked, Activity activity,
            BigDecimal totalValue, boolean isValidation) {
        // Built before the checks, but the hardware and enrollment queries run only if the
        // checkbox and backend feature already passed, because && short-circuits.
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(activity);
        if (fingerPrintConfirmationChecked
                && BackendManager.getActiveBackend().hasFeatureFingerprint()
                && fingerprintManager.isHardwareDetected()
                && fingerprintManager
                .hasEnrolledFingerprints()) {
            // compareTo is used rather than equals, so a scaled zero still counts: 0.00 compared
            // to ZERO gives 0 and picks a zero-price label, while equals would fail on scale. A
            // null total falls through to the general fingerprint label.
            if (totalValue != null && totalValue.compareTo(BigDecimal.ZERO) == 0) {
                if (isValidation) {
                    buttonText = activity
                            .getString(
                                    StringIds.eos_ms_tickeos_btn_summary_confirm_fingerprint_validate);
                } else {
                    buttonText = activity
                            .getString(
                                    StringIds.eos_ms_tickeos_btn_summary_confirm_fingerprint_price_zero);
                }
            } else {
                buttonText = activity.getString(StringIds.eos_ms_tickeos_btn_summary_confirm_fingerprint);
            }
            buttonIdent = activity.getString(
                    StringIds.eos_ms_tickeos_tracking_summary_button_confirm_by_fingerprint);
        } else {
            // Any failed precondition, including no enrolled fingerprint, ends on the same plain
            // confirm text and ident.
            setDefaultValues(activity);
        }
    }

    private void setDefaultValues(Context context) {
        buttonText = context.getString(StringIds.eos_ms_tickeos_btn_summary_confirm);
        buttonIdent = context.getString(StringIds.eos_ms_tickeos_tracking_summary_button_confirm);
    }


    String getButtonIdent() {
        return buttonIdent;
    }


    String getButtonText() {
        return buttonText;
    }


    void invokeLoggedIn(Activity activity, BigDecimal totalValue, boolean isValidation) {
        // The checkbox defaults to true, so a user who never touched the option still gets the
        // fingerprint path once the other checks pass.
        boolean checkboxFingerprintConfirmation = SharedPrefs
                .readBoolean(activity, MobileShopPrefKey.CHECKBOX_FINGERPRINT_CONFIRMATION, true);

        // Permission and token lifetime are checked here, and the remaining fingerprint conditions
        // inside handleFingerPrint; both must pass for a fingerprint label.
        if (ContextCompat
                .checkSelfPermission(activity, Manifest.permission.USE_FINGERPRINT)
                == PackageManager.PERMISSION_GRANTED
                && JWTHelper.isJWTLongLasting(activity)) {
            handleFingerPrint(checkboxFingerprintConfirmation, activity, totalValue, isValidation);
        } else {
            setDefaultValues(activity);
        }
    }


    void invokeUnregistered(Payment payment, Activity activity, CartContextProvider cartContextProvider, CartContext cartContext) {
        // The ident is the same buy tracking value on every branch; only the text varies.
        buttonIdent =
                activity.getString(StringIds.eos_ms_tickeos_tracking_summary_button_buy);

        // A payment with an extra step always shows the proceed label, regardless of any price
        // data.
        if (payment.hasAdditionalStep()) {
            buttonText = activity.getString(StringIds.eos_ms_button_proceed_payment);
        } else {
            // The price comes from the provider's cart context, while the credits check further
            // down uses the cartContext argument.
            final CartPriceResponse cartResponse = cartContextProvider.getCartContext()
                    .getCartPriceResponse();
            // A payment fee with a total price takes precedence over the cart total, and is shown
            // in the cart's currency.
            if (cartResponse != null && payment.hasFee() && payment.getFee().hasTotalPrice()) {
                BigDecimal totalPrice = payment.getFee().getTotalPrice();
                String currency = cartResponse.getCart().getCurrency();
                buttonText = String.format(activity.getString(StringIds.eos_ms_button_buy),
                        FormatUtils.formatPrice(totalPrice, currency));
            } else if (cartResponse != null) {
                BigDecimal totalPrice = cartResponse.getCart().getTotalPrice();
                String currency = cartResponse.getCart().getCurrency();
                // A zero total shows the validate label when the cart holds only credits,
                // otherwise the free-purchase label; for example a total of 0.00 with credits only
                // picks the validate text.
                if (totalPrice != null && totalPrice.compareTo(BigDecimal.ZERO) == 0) {
                    if (cartContext.hasOnlyCredits()) {
                        buttonText = activity.getString(StringIds.eos_ms_button_buy_validate);
                    } else {
                        buttonText = activity.getString(StringIds.eos_ms_button_buy_price_zero);
                    }
                } else {
                    buttonText = String.format(activity.getString(StringIds.eos_ms_button_buy),
                            FormatUtils.formatPrice(totalPrice, currency));
                }

            } else {
                // Without a cart price response no amount is known, so the label carries no price.
                buttonText = activity.getString(StringIds.eos_ms_button_buy_without_price);
            }
        }
    }

    /**
     * Overrides whatever label the invoke methods computed; the ident is left as it was.
     */
    void setButtonText(String string) {
        buttonText = string;
    }
}
