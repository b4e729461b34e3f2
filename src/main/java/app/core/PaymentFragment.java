/*
 * Form field for picking a payment method. createView builds the view; the chosen Payment is
 * parsed from JSON input, shown in the list item and written out by its id. Tapping the field
 * clears focus and opens the payment list dialog.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import com.google.gson.JsonObject;
import eos.uptrade.ui_components.EosUiListItemPayment;
import eos.uptrade.ui_components.R;

public class PaymentFragment extends FormFieldController {
    /**
     * When null, the view shows the no-selection text and writeState saves nothing.
     */
    public Payment paymentMethod;
    /**
     * Set by createView. updatePaymentView dereferences it, so applyDefault and applyInput need
     * createView to have run first.
     */
    public PaymentListItemView paymentView;

    public PaymentFragment(TicketView ticketView) {
        super(ticketView);
    }

    @Override
    public final InputFieldView getViewHolder2() {
        return this.paymentView;
    }

    @Override
    public final void applyDefault() {
        updatePaymentView();
    }

    @Override
    public final InputFieldView createView(LayoutInflater layoutInflater, BaseLayoutField layoutField) {
        PaymentListItemView paymentListItemView = new PaymentListItemView(new EosUiListItemPayment(getContext2(), null, R.attr.eosUiListItemPaymentSmallStyle), getContext2());
        this.paymentView = paymentListItemView;
        return paymentListItemView;
    }

    @Override
    public final void onAction(InputFieldView view) {
        // Clears focus from whichever view holds it in the activity before the payment list dialog
        // opens.
        View currentFocus = this.fieldManager.fragment.getActivity().getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
        showDialog(new PaymentListFragment(false), "PaymentListFragment");
    }

    @Override
    public final void writeState(JsonObject client, boolean flag, boolean secondFlag) {
        // Only a chosen method is saved, by its id; with none chosen, the client object is left
        // untouched.
        Payment payment = this.paymentMethod;
        if (payment != null) {
            saveValue(client, payment.getId());
        }
    }

    @Override
    public final boolean isLocked() {
        return false;
    }

    @Override
    public final void applyInput(String str) {
        // Parses the JSON into a Payment, stores the raw text as the current value and refreshes
        // the view. If parsing throws PaymentException, paymentMethod and currentValue keep their
        // earlier values.
        try {
            this.paymentMethod = (Payment) JsonSupport.gson.fromJson(str, Payment.class);
            this.currentValue = str;
            updatePaymentView();
        } catch (PaymentException e) {
            e.getMessage();
            int level = Logger2.level;
        }
    }

    public final void updatePaymentView() {
        PaymentListItemView paymentListItemView = this.paymentView;
        Resources resources = getResources2();
        Resources.Theme theme = getContext2().getTheme();
        Drawable drawable = ResourcesCompat.getDrawable(resources, de.allavan.uptrade.android.fahrinfo.stuttgart.R.drawable.eos_ms_payment_logo_unknown, theme);
        EosUiListItemPayment paymentItem = paymentListItemView.paymentItem;
        // The unknown-method logo is set first, so it stays when the method has no usable logo and
        // shows until a loaded logo replaces it.
        paymentItem.setPaymentImageDrawable(drawable);
        if (this.paymentMethod != null) {
            paymentListItemView.setHeadline(this.paymentMethod.getName());
            String logoResourceIdentifier = this.paymentMethod.getLogoResourceIdentifier();
            // A logo resource identifier with visible characters takes precedence; the logo URL is
            // tried only when the identifier is null or blank.
            if (logoResourceIdentifier != null && TextUtils.isGraphic(logoResourceIdentifier)) {
                LibraryInternal.fetchResource(getContext2(), this, logoResourceIdentifier, new LogoCallback(this));
            } else if (this.paymentMethod.getLogoUrl() != null && TextUtils.isGraphic(this.paymentMethod.getLogoUrl())) {
                PaymentListAdapter2.PaymentViewHolder.loadPaymentIcon(this.paymentMethod.getLogoUrl(), paymentItem);
            }
            // Stored methods show their hint text; others show the change prompt string.
            if (this.paymentMethod.isStored()) {
                paymentListItemView.setDescription(this.paymentMethod.getHintText());
                return;
            } else {
                paymentListItemView.setDescription(getContext2().getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_payment_change));
                return;
            }
        }
        // With no method chosen, the headline is set and the description shows the field's hint
        // again.
        paymentListItemView.setHeadline(getContext2().getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_no_payment_selected));
        paymentListItemView.setDescription(getHint());
    }

    @Override
    public final String getFieldName() {
        return "id";
    }
}
