/*
 * Picks a drawable logo for a payment method. It first looks up a bundled resource by the
 * payment's identifier, using a map the caller passes in as a cache. If that fails it loads the
 * payment's logo URL through the shared URL drawable cache, and finally falls back to a bundled
 * unknown-payment logo. Callers use the public getPaymentLogo, which delegates to the private
 * lookup and applies the same fallback once more.
 */
package de.rendavia.mticket.buyticket.payment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import de.rendavia.mticket.cache.UrlDrawableCache;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import app.core.Payment;

import eos.DrawableIds;

import java.util.Map;

class PaymentLogoProvider {
    private static PaymentLogoProvider instance;

    /**
     * The shared instance is created on the first call and reused after that.
     */
    public static PaymentLogoProvider getInstance() {
        if (instance == null) {
            instance = new PaymentLogoProvider();
        }
        return instance;
    }

    private Drawable getLogoByUrl(String url) {
        return UrlDrawableCache.getDefault().getDrawableOrLoad(url);
    }

    private Drawable getPaymentLogoDrawable(Payment payment, Context context, Map<String, Drawable> mapCache) {
        Drawable shouldBeLogo = null;
        String identifier = payment.getLogoResourceIdentifier();
        // isGraphic rejects empty or whitespace-only identifiers, so those skip the resource
        // lookup and go straight to the URL step.
        if (identifier != null && TextUtils.isGraphic(identifier)) {
            // Only non-null resource lookups are stored in the map, so an identifier with no
            // matching resource is looked up again on every call.
            if (mapCache.containsKey(identifier)) {
                shouldBeLogo = mapCache.get(identifier);
                return shouldBeLogo;
            }
            shouldBeLogo = TickeosLibraryInternal.getDrawableByIdentifier(context, identifier);
            if (shouldBeLogo != null) {
                mapCache.put(identifier, shouldBeLogo);
            }
        }
        // The URL is tried only when the identifier gave no drawable, and URL results are never
        // put into the caller's map.
        if (shouldBeLogo == null
                && payment.getLogoUrl() != null
                && TextUtils.isGraphic(payment.getLogoUrl())) {
            shouldBeLogo = getLogoByUrl(payment.getLogoUrl());
        }
        if (shouldBeLogo == null) {
            return context.getResources().getDrawable(DrawableIds.eos_ms_payment_logo_unknown);
        }
        return shouldBeLogo;
    }

    public Drawable getPaymentLogo(Payment payment, Context context, Map<String, Drawable> mapCache) {
        Drawable shouldBeLogo = getPaymentLogoDrawable(payment, context, mapCache);
        // This second fallback applies only if the private lookup returns null.
        if (shouldBeLogo != null) {
            return shouldBeLogo;
        }
        return context.getDrawable(DrawableIds.eos_ms_payment_logo_unknown);
    }
}
