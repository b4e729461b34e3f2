package eos;

import de.rendavia.xixo.sdk.transportation.TravelClass;

import java.time.Instant;

/**
 * The ticket the check-in ticket screen shows: validity window, the Base64 security image and
 * barcode bitmaps, and the travel class.
 */
public final class TicketData {

    private final Instant validFrom;
    private final Instant validTo;
    private final String securityImage;
    private final String barcode;
    private final TravelClass travelClass;

    public TicketData(Instant validFrom, Instant validTo, String securityImage, String barcode, TravelClass travelClass) {
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.securityImage = securityImage;
        this.barcode = barcode;
        this.travelClass = travelClass;
    }

    public Instant validFrom() {
        return validFrom;
    }

    public Instant validTo() {
        return validTo;
    }

    /** Base64-encoded image; may be null. */
    public String securityImage() {
        return securityImage;
    }

    /** Base64-encoded barcode image. */
    public String barcode() {
        return barcode;
    }

    public TravelClass travelClass() {
        return travelClass;
    }
}
