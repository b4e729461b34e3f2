/*
 * Builds new lists of layout blocks in which each original block is copied and extra blocks are
 * inserted directly after chosen originals. One method puts a customer-data prefill checkbox block
 * after the block holding customer fields. The other two put payment or fee blocks after each
 * block that has a payment_choice field. The input list itself is not changed, and callers get a
 * fresh list.
 */
package de.rendavia.mticket.view;

import android.content.Context;

import com.google.gson.JsonObject;
import app.core.CheckoutSummary;
import app.core.Payment;
import de.rendavia.mticket.model.product.BaseLayoutBlock;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;

import eos.StringIds;

import java.util.ArrayList;
import java.util.List;

public class BaseLayoutBlockMerger {

    private static final String TAG = BaseLayoutBlockMerger.class
            .getSimpleName();
    private static final String FIELD_TOTAL = "total";
    private static final String FIELD_PAYMENT_CHOICE = "payment_choice";

    private BaseLayoutBlockMerger() {
    }

    /**
     * Replaces the block's field list with one checkbox field whose checked state comes from the
     * stored preference, or false when it is unset. Its request block is customer, but it is built
     * after the search for customer blocks, so it does not affect that search.
     */
    private static void addCheckboxPrefillCustomerData(Context context, BaseLayoutBlock layoutBlock) {
        BaseLayoutField layoutField = new BaseLayoutField();
        layoutField.setType("account_field");
        layoutField.setName("UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA");
        layoutField.setLabel(context.getString(StringIds.eos_ms_prefill_customer_data_at_unregistered_purchase_summary_title));
        layoutField.setDescription(context.getString(StringIds.eos_ms_prefill_customer_data_at_unregistered_purchase_summary_description));
        layoutField.setRequestBlock("customer");

        JsonObject content = new JsonObject();
        content.addProperty("type", "checkbox");
        content.addProperty("checked", SharedPrefs.readBoolean(context, MobileShopPrefKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA, false));
        content.addProperty("default", "");
        layoutField.setContent(content);

        List<BaseLayoutField> fields = new ArrayList<>();
        fields.add(layoutField);
        layoutBlock.setFields(fields);
    }

    /**
     * A block counts as a customer block when at least one of its fields has request block
     * customer; an empty field list gives false.
     */
    private static boolean isCustomerBlock(BaseLayoutBlock baseLayoutBlock) {
        for (BaseLayoutField field : baseLayoutBlock.getFields()) {
            if ("customer".equals(field.getRequestBlock())) {
                return true;
            }
        }
        return false;
    }

    public static List<BaseLayoutBlock> mergeCustomerDataPrefillCheckbox(Context context, List<BaseLayoutBlock> baseLayoutBlocks) {
        List<BaseLayoutBlock> blockList = new ArrayList<>();
        BaseLayoutBlock checkboxLayoutBlock = null;

        // The last matching block wins: with customer fields in both B and D, only D gets the
        // checkbox block.
        for (BaseLayoutBlock baseLayoutBlock : baseLayoutBlocks) {
            if (isCustomerBlock(baseLayoutBlock)) {
                checkboxLayoutBlock = baseLayoutBlock;
            }
        }

        for (BaseLayoutBlock layoutBlockModel : baseLayoutBlocks) {
            // first add the original block
            blockList.add(layoutBlockModel.copy());
            // then we add the extra layout block
            if (checkboxLayoutBlock != null && layoutBlockModel == checkboxLayoutBlock) {
                BaseLayoutBlock newBaseLayoutBlock = new BaseLayoutBlock();
                addCheckboxPrefillCustomerData(context, newBaseLayoutBlock);
                blockList.add(newBaseLayoutBlock);
            }
        }

        return blockList;
    }

    /**
     * Merges a list of layout blocks to add payment method selection.
     *
     * @param originalBlows Blocks to merge
     * @param payment       Payment method model object or <code>null</code>. If not given, only copied
     *                      unmodified blocks are in list
     * @return Merged list: a new list with the given blocks and payment method selection.
     */
    public static List<BaseLayoutBlock> mergePaymentBlocks(
            List<BaseLayoutBlock> originalBlows, Payment payment) {
        List<BaseLayoutBlock> newBlows = new ArrayList<>();
        for (BaseLayoutBlock layoutBlockModel : originalBlows) {
            // first add the original block
            layoutBlockModel = layoutBlockModel.copy();
            newBlows.add(layoutBlockModel);
            // then we add the extra layout block
            BaseLayoutField paymentChoiceField = layoutBlockModel
                    .getFieldByName(FIELD_PAYMENT_CHOICE);
            // Payment blocks follow every copied block that has a payment_choice field, so two
            // such blocks get the payment blocks twice. A null payment, or one without layout
            // blocks, yields plain copies.
            if (payment != null && payment.hasLayoutBlocks()
                    && paymentChoiceField != null) {
                newBlows.addAll(payment.getFlattenedLayoutBlocks());
            }
        }
        return newBlows;
    }

    public static List<BaseLayoutBlock> mergePaymentFeeBlocks(
            List<BaseLayoutBlock> originalBlows, CheckoutSummary fee) {
        List<BaseLayoutBlock> newBlows = new ArrayList<>();
        for (BaseLayoutBlock layoutBlockModel : originalBlows) {
            // first add the original block
            layoutBlockModel = layoutBlockModel.copy();
            newBlows.add(layoutBlockModel);
            // then we add the extra layout block
            BaseLayoutField paymentChoiceField = layoutBlockModel
                    .getFieldByName(FIELD_PAYMENT_CHOICE);
            // Fee blocks are added only when the summary reports layout text and the copied block
            // has a payment_choice field; a null fee leaves plain copies.
            if (fee != null && fee.hasLayoutText()
                    && paymentChoiceField != null) {
                newBlows.addAll(fee.getLayoutBlocks());
            }
        }
        return newBlows;
    }
}
