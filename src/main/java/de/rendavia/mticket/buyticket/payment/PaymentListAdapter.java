/*
 * Builds the rows of a RecyclerView of payment methods. setList flattens payment categories into
 * (view type, payment) pairs and must run before the RecyclerView asks for the item count, because
 * the flattened list is only created there. getItemViewType reads the pair's first value,
 * onCreateViewHolder builds a bordered card, an image item or a subtitle header for it, and
 * onBindViewHolder fills payment rows with name, hint, logo and enabled state from a
 * FeatureChecker result. Row clicks go to PaymentCallback and checking the favorite box goes to
 * DefaultPaymentCallback; both callbacks are held for the adapter's lifetime and passed into every
 * bind.
 */
package de.rendavia.mticket.buyticket.payment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.rendavia.mticket.FeatureChecker;
import de.rendavia.mticket.FeatureCheckerResult;
import de.rendavia.mticket.helper.EosViewUtils;
import app.core.Payment;

import eos.MsThemeResources;
import eos.DimenResources;
import eos.IdResources;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiListItemPayment;
import eos.uptrade.ui_components.EosUiText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PaymentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes. setList uses each category's getType() value unchanged as the view type of
     * its payments, so those values must be 0 or 1; any other value ends up as an empty
     * OtherViewHolder.
     */
    private static final int STORED_PAYMENT_VIEW_TYPE = 0;
    private static final int POSSIBLE_PAYMENT_VIEW_TYPE = 1;
    private static final int SECTION_VIEW_TYPE = 2;
    private final PaymentCallback callback;
    /**
     * Decides whether stored cards are created with a favorite control. Each bind then overrides
     * that per payment via isDefaultSettable.
     */
    private final DefaultPaymentCallback defaultPaymentCallback;

    // view type, payment
    private List<Pair<Integer, Payment>> mPaymentCategoriesFlatten;
    /**
     * Passed to PaymentLogoProvider on every bind and replaced on each setList call.
     */
    private Map<String, Drawable> mLogoResources;

    PaymentListAdapter(PaymentCallback callback, DefaultPaymentCallback defaultPaymentCallback) {
        this.callback = callback;
        this.defaultPaymentCallback = defaultPaymentCallback;
    }

    @Override
    public int getItemCount() {
        return mPaymentCategoriesFlatten.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows use SECTION_VIEW_TYPE with a null payment, so the type alone tells header
        // and payment rows apart.
        return mPaymentCategoriesFlatten.get(position).first;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows carry no payment, so they are skipped here; their text is set once in the
        // SectionHeader constructor. The feature check runs on every bind, so availability
        // reflects the current state each time a row scrolls into view.
        if (mPaymentCategoriesFlatten.get(position).first != SECTION_VIEW_TYPE) {
            FeatureCheckerResult featureCheckerResult = FeatureChecker.Companion.isAvailable(holder.itemView.getContext(), mPaymentCategoriesFlatten.get(position).second.getNeededFeatures());
            if (holder instanceof StoredPayment) {
                ((StoredPayment) holder).bind(mPaymentCategoriesFlatten.get(position).second, mLogoResources, callback, defaultPaymentCallback, featureCheckerResult);
            } else if (holder instanceof PossiblePayment) {
                ((PossiblePayment) holder).bind(mPaymentCategoriesFlatten.get(position).second, mLogoResources, callback, featureCheckerResult);
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == STORED_PAYMENT_VIEW_TYPE) {
            // Stored payments are shown as bordered cards inset by the horizontal list margin on
            // both sides. The plain layout params are replaced a few lines later by margin params.
            EosUiListItemPayment sl = new EosUiListItemPayment(parent.getContext(), null, MsThemeResources.eosUiListItemPaymentCardStyle);
            sl.setHasBorder(true);
            sl.setCardState(5);
            sl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.MATCH_PARENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            layoutParams.setMarginStart((int) parent.getContext().getResources().getDimension(DimenResources.eos_ms_tickeos_payment_list_margin_horizontal_fix));
            layoutParams.setMarginEnd((int) parent.getContext().getResources().getDimension(DimenResources.eos_ms_tickeos_payment_list_margin_horizontal_fix));
            sl.setLayoutParams(layoutParams);
            sl.setHasFavorite(defaultPaymentCallback != null);
            return new StoredPayment(sl);
        } else if (viewType == POSSIBLE_PAYMENT_VIEW_TYPE) {
            EosUiListItemPayment l = new EosUiListItemPayment(
                    parent.getContext(),
                    null,
                    MsThemeResources.eosUiListItemPaymentImageStyle);
            l.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            l.setCardState(2);
            return new PossiblePayment(l);
        } else if (viewType == SECTION_VIEW_TYPE) {
            EosUiText t = new EosUiText(parent.getContext(), null, MsThemeResources.eosUiTextSubtitleStyle);
            t.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Padding is applied only when the list does not start with a header. Two categories
            // give [A1, H, B1], so the header sits between groups and gets top and bottom space. A
            // single category gives [H, A1, A2], where the header is the first row and stays
            // unpadded.
            if (mPaymentCategoriesFlatten.get(0).first != SECTION_VIEW_TYPE) {
                t.setPadding(0, (int) parent.getContext().getResources().getDimension(DimenResources.eos_ms_eos_payment_list_selection_header_padding_top), 0, (int) parent.getContext().getResources().getDimension(DimenResources.eos_ms_eos_payment_list_selection_header_padding_bottom));
            }
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.MATCH_PARENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            layoutParams.setMarginStart((int) parent.getContext().getResources().getDimension(DimenResources.eos_ms_tickeos_payment_list_margin_horizontal_fix));
            layoutParams.setMarginEnd((int) parent.getContext().getResources().getDimension(DimenResources.eos_ms_tickeos_payment_list_margin_horizontal_fix));
            t.setLayoutParams(layoutParams);
            return new SectionHeader(t);
        }
        // Reached for any category type other than 0, 1 or 2. It returns an empty plain View so
        // the RecyclerView still gets a holder.
        return new OtherViewHolder(new View(parent.getContext()));
    }

    /**
     * Flattens categories into rows. One category puts a header first. With several categories,
     * the first category's payments come first, then a single header, then the payments of every
     * later category with no further headers. Example: A(2), B(1), C(1) becomes [A1, A2, H, B1,
     * C1]. A null list leaves the rows empty.
     */
    public void setList(ArrayList<PaymentCategory> paymentCategories, Map<String, Drawable> logoResources) {
        mPaymentCategoriesFlatten = new ArrayList<>();
        if (paymentCategories != null) {
            if (paymentCategories.size() == 1) {
                mPaymentCategoriesFlatten.add(new Pair<>(SECTION_VIEW_TYPE, null));
            }
            for (int i = 0; i < paymentCategories.size(); i++) {
                for (Payment p : paymentCategories.get(i).getPayments()) {
                    mPaymentCategoriesFlatten.add(new Pair<>(paymentCategories.get(i).getType(), p));
                }
                if (i == 0 && paymentCategories.size() > 1) {
                    mPaymentCategoriesFlatten.add(new Pair<>(SECTION_VIEW_TYPE, null));
                }
            }
        }
        mLogoResources = logoResources;
        // Every row is rebound, because positions and view types can all change.
        notifyDataSetChanged();
    }

    /**
     * Holds the "possible payments" subtitle. It is never rebound, since onBindViewHolder skips
     * header rows.
     */
    static class SectionHeader extends RecyclerView.ViewHolder {

        public SectionHeader(@NonNull View itemView) {
            super(itemView);
            ((EosUiText) itemView).setText(itemView.getContext().getString(StringIds.eos_ms_possible_payments));
        }
    }

    static class PossiblePayment extends RecyclerView.ViewHolder {
        EosUiListItemPayment item;

        public PossiblePayment(@NonNull View itemView) {
            super(itemView);
            item = (EosUiListItemPayment) itemView;
        }

        void bind(Payment payment, Map<String, Drawable> logoResources, PaymentCallback callback, FeatureCheckerResult featureCheckerResult) {
            item.setHeadlineText(payment.getName());
            item.setSubtitleText(payment.getHintText());
            // A positive status replaces the hint with the checker's message. Any nonzero status,
            // including a negative one, disables the row, but only a positive status changes the
            // text.
            if (featureCheckerResult.getStatus() > 0) {
                item.setSubtitleText(item.getContext().getString(featureCheckerResult.getMessageId()));
            }
            Drawable logo = PaymentLogoProvider.getInstance().getPaymentLogo(payment, item.getContext(), logoResources);
            item.setPaymentImageDrawable(logo);
            // A click listener is attached only when the feature is available and the payment is
            // selectable.
            if (featureCheckerResult.getStatus() != 0 || !payment.isSelectable()) {
                item.setEnabled(false);
            } else {
                item.setEnabled(true);
                item.setOnClickListener(v -> callback.onClick(payment));
            }
        }
    }

    static class StoredPayment extends RecyclerView.ViewHolder {
        EosUiListItemPayment item;

        public StoredPayment(@NonNull View itemView) {
            super(itemView);
            item = (EosUiListItemPayment) itemView;
        }

        /**
         * Binds a stored payment card. The description shows the fee hint, or is blanked when
         * there is no fee so a recycled card does not show the previous payment's text. A positive
         * feature status overrides that description.
         */
        void bind(Payment payment, Map<String, Drawable> logoResources, PaymentCallback callback, DefaultPaymentCallback defaultPaymentCallback, FeatureCheckerResult featureCheckerResult) {
            item.setHeadlineText(payment.getName());
            item.setSubtitleText(payment.getHintText());
            if (payment.getFee() != null) {
                item.setDescriptionText(payment.getFee().getHintText());
            } else {
                item.setDescriptionText("");
            }
            if (featureCheckerResult.getStatus() > 0) {
                item.setDescriptionText(item.getContext().getString(featureCheckerResult.getMessageId()));
            }
            CheckBox checkBox = item.findViewById(IdResources.eos_ui_list_item_payment_card_checkbox);
            // The old listener is removed before setChecked runs. Otherwise restoring the checked
            // state on a recycled card would fire the previous listener and report a default
            // change the user never made.
            checkBox.setOnCheckedChangeListener(null);
            item.setHasFavorite(payment.isDefaultSettable());
            item.setChecked(payment.isCustomerDefault());
            if (payment.isDefaultSettable()) {
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Only a check reports a new default; unchecking does nothing here.
                    if (isChecked) {
                        defaultPaymentCallback.onDefaultPaymentSet(payment);
                    }
                });
            }
            Drawable logo = PaymentLogoProvider.getInstance().getPaymentLogo(payment, item.getContext(), logoResources);
            if (featureCheckerResult.getStatus() != 0 || !payment.isSelectable()) {
                // Unavailable or unselectable payments get their logo multiplied with the
                // description text color so it looks dimmed, and their click listener is cleared.
                logo.setColorFilter(EosViewUtils.getThemeColor(item.getContext(), MsThemeResources.eos_ms_tickeos_text_color_description), PorterDuff.Mode.MULTIPLY);
                item.setOnClickListener(null);
            } else {
                item.setOnClickListener(v -> callback.onClick(payment));
            }
            item.setPaymentImageDrawable(logo);
        }

    }

    /**
     * Fallback holder for unknown view types.
     */
    public static class OtherViewHolder extends RecyclerView.ViewHolder {
        OtherViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
