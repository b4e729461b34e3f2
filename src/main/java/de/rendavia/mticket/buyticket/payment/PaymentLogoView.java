package de.rendavia.mticket.buyticket.payment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Shows a payment logo.
 *
 */
public class PaymentLogoView extends FrameLayout {

    public ImageView logoImageView;
    private ImageView defaultImageView;

    public PaymentLogoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Inflating here sets logoImageView before any getter or setPaymentLogo can run.
        setupView(context);
    }

    /**
     * @return The image view showing the logo
     */
    public ImageView getImageView() {
        return logoImageView;
    }

    /**
     * @return The drawable which is used as the payment logo.
     */
    public Drawable getPaymentLogo() {
        return logoImageView.getDrawable();
    }

    /**
     * Sets the logo using the provided drawable.
     *
     * @param drawable An instance of a {@link Drawable} which contains the payment logo.
     */
    public void setPaymentLogo(final Drawable drawable) {
        // Setting a logo always makes this view visible, even if the drawable is null.
        setVisibility(VISIBLE);
        logoImageView.setImageDrawable(drawable);
    }

    /**
     * Shows the default mark on the logo if the payment is the customer's default.
     */
    public void setDefault(final boolean isDefault) {
        defaultImageView.setVisibility(isDefault ? VISIBLE : GONE);
    }

    /**
     * Sets up the view.
     *
     * @param context A {@link Context}.
     */
    public void setupView(final Context context) {
        // The layout is attached to this view, so calling this again adds a second copy.
        LayoutInflater.from(context).inflate(R.layout.eos_ms_tickeos_payment_logo_view, this, true);
        logoImageView = (ImageView) findViewById(R.id.img_logo);
        defaultImageView = (ImageView) findViewById(R.id.img_default);
    }
}
