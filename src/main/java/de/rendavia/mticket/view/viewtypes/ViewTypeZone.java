/*
 * Drives a form field for entering travel zone codes through an alert dialog that holds a
 * ZoneCompoundView. Zone settings (count, required count, content type, length limits) are read
 * from the layout field's JSON content and again from each new product passed to
 * onRefreshZoneFieldCount, which rebuilds the input fields and keeps the earlier text. Text moves
 * between the dialog's comma-separated form and JSON arrays in setValue and putJsonValue. The
 * compound view calls back here to toggle the row's visibility and the OK button, and
 * ZoneValidator checks the required count.
 */
package de.rendavia.mticket.view.viewtypes;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.edittext.zone.ZoneCompoundView;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderListItem;
import de.rendavia.mticket.view.validator.Validator;
import de.rendavia.mticket.view.viewtypes.content.VisibleIf;

import eos.MsThemeResources;
import eos.DrawableIds;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A custom ViewType inherited from ViewTypeCustomAlertDialog. It is represented
 * by a {@link ZoneCompoundView} nested into a Dialog.
 */
public class ViewTypeZone extends ViewTypeCustomAlertDialog implements LayoutFieldManager.OnRefreshZoneFieldCountListener, ZoneCompoundView.OnZoneFieldsModifiedListener {

    /**
     * Class tag for logging.
     */
    private static String TAG = ViewTypeZone.class.getSimpleName();

    /**
     * Number of zone inputs to build. Zero hides the field through VisibleIfZone and makes
     * setValue fall back to the default text.
     */
    private int zone_number = 0;
    /**
     * Minimum number of valid zone entries ZoneValidator demands; zero turns the check off.
     */
    private int zone_number_required = 0;
    private String zone_content_type = "";
    private int zone_min_length = 0;
    /**
     * Length limits passed to inflateZoneFields; these defaults stay until the content supplies
     * min_length or max_length.
     */
    private int zone_max_length = 100;

    /**
     * Product whose zone content last rebuilt the fields, compared by product identifier to skip
     * redundant rebuilds.
     */
    private BaseProduct mProduct;

    /**
     * Hint dialog, built on first need; since onClick only shows it while this is null, it appears
     * at most once per instance.
     */
    private AlertDialog mCustomDialog = null;

    private String customLabelText = null;

    /**
     * Formatted hint text, also sent as the tracked error event.
     */
    private String mDialogMessage = "";

    /**
     * JSON keys read from the zone layout content.
     */
    public enum ZoneKey {
        NUMBER("number"), NUMBER_REQUIRED("number_required"), LABEL("label"), CONTENT_TYPE("content_type"), MIN_LENGTH("min_length"), MAX_LENGTH(
                "max_length");

        public String key = null;

        private ZoneKey(String key) {
            this.key = key;
        }
    }

    /**
     * Zone settings are parsed from the model content before the validator is added, so the field
     * starts with the layout's configuration.
     */
    public ViewTypeZone(LayoutFieldManager layoutFieldManager) {
        super(layoutFieldManager, "location");
        handleZoneContent(getModel().getContent());

        // SET VALIDATORS
        String errorMessage = getContext().getString(StringIds.eos_ms_validator_zone);
        getValidators().add(new ZoneValidator(this, errorMessage));
    }

    /**
     * Label precedence is a non-empty "label" in the product's zone content, then the product's
     * zone layout field label, then the model label when no product is given. A non-null product
     * is expected to have zone content.
     */
    private String findLabelText(BaseProduct product) {
        String labelText = null;
        if (product != null) {
            final JsonObject object = product.getZoneLayoutFieldContent();
            if (object.has(ZoneKey.LABEL.key) && object.get(ZoneKey.LABEL.key).getAsString().length() > 0) {
                labelText = object.get(ZoneKey.LABEL.key).getAsString();
            } else {
                labelText = product.getZoneLayoutField().getLabel();
            }
        } else {
            labelText = getModel().getLabel();
        }
        return labelText;
    }

    /**
     * Only "number" resets to 0 when absent; the other keys keep their previous values. For
     * example, product A sets max_length 5 and product B omits it, so the limit stays 5. The
     * visibility update runs last so it sees the new count.
     */
    private void handleZoneContent(JsonObject content) {
        if (content == null) {
            return;
        }
        LogCat.v(TAG, "handleZoneContent content: " + content);
        zone_number = content.has(ZoneKey.NUMBER.key) ? content.get(ZoneKey.NUMBER.key).getAsInt() : 0;
        if (content.has(ZoneKey.NUMBER_REQUIRED.key)) {
            zone_number_required = content.get(ZoneKey.NUMBER_REQUIRED.key).getAsInt();
        }
        if (content.has(ZoneKey.CONTENT_TYPE.key)) {
            zone_content_type = content.get(ZoneKey.CONTENT_TYPE.key).getAsString();
        }
        if (content.has(ZoneKey.MIN_LENGTH.key)) {
            zone_min_length = content.get(ZoneKey.MIN_LENGTH.key).getAsInt();
        }
        if (content.has(ZoneKey.MAX_LENGTH.key)) {
            zone_max_length = content.get(ZoneKey.MAX_LENGTH.key).getAsInt();
        }
        updateViewVisibility();
    }

    @Override
    protected String getDefaultValue() {
        // A custom label, when set, takes priority over the localized default choice text.
        if (customLabelText != null) {
            return customLabelText;
        }
        return getContext().getString(StringIds.eos_ms_choice_default_value);
    }

    @Override
    public String getDialogResult() {
        return getClientDialogView().getText();
    }

    @Override
    public VisibleIf getVisibleIfOnDemand() {
        return new VisibleIfZone(this);
    }

    /**
     * OK stores non-empty text. When fewer valid zones than zone_number were entered, it also
     * shows the hint once, unless the active backend hides it; for example, zone_number 3 with two
     * valid entries shows it. Cancel removes whitespace and rebuilds the fields from the
     * comma-separated pieces. In both cases super.onClick runs afterwards.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        LogCat.v(TAG, "onClick");

        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (getClientDialogView() != null) {
                    String value = getClientDialogView().getText();
                    // Counts only entries the compound view accepts as valid, which can be fewer
                    // than the pieces in the text.
                    final int fieldsCount = getClientDialogView().getValidZoneFieldContent().size();
                    if (value.length() > 0) {
                        setValue(value);

                        // display dialog if zones count below required zones count
                        if (fieldsCount < zone_number && mCustomDialog == null && !BackendManager.getActiveBackend().hasFeatureHideZonesRequiredDialog()) {
                            setUpHintZoneDialog();
                            mCustomDialog.show();

                            Tracking.getTracker().trackErrorEvent("global", mDialogMessage);
                        }
                    }
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE: {
                // remove all consecutive whitespaces on "cancel" (only in dialog, not in entered text)
                List<String> l = new ArrayList<>();
                String text = getDialogResult();
                text = text.replaceAll("\\s+", ""); // remove all whitespaces between zones (e.g "A, B,C" -> "A,B,C")
                if (text.length() > 0) {
                    String[] splittedText = text.split(",");
                    Collections.addAll(l, splittedText);
                    // The text is re-split and pushed back into the fields so the dialog shows a
                    // compact form, without changing the stored value.
                    getClientDialogView().setText(l, true);
                }
            }
                break;
        }

        super.onClick(dialog, which);
    }

    /**
     * The error is cleared even for a null product. The same identifier means no rebuild; only the
     * caller five stack frames up is logged. Otherwise the fields are rebuilt from the new
     * product's zone content, the label is updated, and the previous text is restored.
     */
    @Override
    public void onRefreshZoneFieldCount(BaseProduct product) {
        resetError();
        if (product == null) {
            return;
        }
        // Check current product
        if (mProduct == null || !mProduct.getProductIdentifier().equals(product.getProductIdentifier())) {
            LogCat.v(TAG, "onRefreshZoneFieldCount refresh for product " + product.getTicketName() + " identifier= " + product.getProductIdentifier());
        } else {
            LogCat.v(TAG, "onRefreshZoneFieldCount NO refresh required");
            Class<?> caller;
            try {
                caller = Class.forName(new Exception().getStackTrace()[5].getClassName());
            } catch (ClassNotFoundException e) {
                caller = null;
            }
            LogCat.v(TAG, "Called by " + caller + "." + new Exception().getStackTrace()[5].getMethodName());
            return;
        }

        // Read before removeAllViews, because rebuilding discards the fields and their text.
        String oldString = getClientDialogView().getText();
        // product has changed, recreate dialog view
        handleZoneContent(product.getZoneLayoutFieldContent());

        getClientDialogView().removeAllViews();
        // Unlike createDialogView, this passes the dialog's window, so the dialog must already
        // exist here.
        getClientDialogView().inflateZoneFields(
                this.getDialog().getWindow(),
                zone_number_required,
                zone_number,
                zone_min_length,
                zone_max_length,
                zone_content_type);

        setLabel(findLabelText(product));

        // preserve old value
        if (oldString != null && oldString.length() > 0 && zone_number > 0) {
            LogCat.v(TAG, "setting old value: " + oldString);
            getClientDialogView().setText(oldString);
            setValue(getClientDialogView().getText());
        }

        // Set only after a full rebuild, so a null product or an unchanged one never overwrites
        // it.
        mProduct = product;
    }

    @Override
    public void onViewClick(EosUiViewHolder viewHolder) {
        super.onViewClick(viewHolder);
        resetError();
        // Makes the compound view report its current state, so the OK button's enabled state
        // matches the fields when the dialog opens.
        getClientDialogView().notifyListeners();
    }

    @Override
    public void onZoneFieldIMEActionNext() {
        // The keyboard's "next" action from a zone field acts like pressing OK and runs the
        // BUTTON_POSITIVE path of onClick.
        getDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Override
    public void onZoneFieldQuantityEmpty() {
        // Hiding the row also makes ZoneValidator pass, since it treats a GONE view as valid.
        getViewHolder().getView().setVisibility(View.GONE);
    }

    @Override
    public void onZoneFieldQuantityNotEmpty() {
        getViewHolder().getView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onZoneFieldsFilledCorrectly() {
        // Both checks are needed because AlertDialog returns no button before the dialog has been
        // created.
        if (getDialog() != null && getDialog().getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            getDialog().getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
        }
    }

    @Override
    public void onZoneFieldsFilledNotCorrectly() {
        if (getDialog() != null && getDialog().getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            getDialog().getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        }
    }

    /**
     * Each comma-separated piece is trimmed and added as a JSON string, so "A, B" becomes
     * ["A","B"]. Nothing is written when the text is empty.
     */
    @Override
    public void putJsonValue(JsonObject object, boolean removeEmpty, boolean useCommas) {
        JsonArray array = new JsonArray();
        String value = getClientDialogView().getText();
        if (value.length() > 0) {
            final String[] parts = value.split(",");
            for (String part : parts) {
                array.add(GsonUtils.getGson().toJsonTree(part.trim()));
            }
            addJsonElementToRequestBlock(object, array);
        }
    }

    /**
     * Writes the label into the row's value text, the same slot onCreateView fills with the model
     * label, and also sets the dialog title.
     */
    public void setLabel(String label) {
        getViewHolder().setValueText(label);
        this.getDialog().setTitle(label);
    }

    /**
     * Creates a {@link AlertDialog} with localized message. The message depends on how much zone codes
     * has to be entered.
     */
    public void setUpHintZoneDialog() {
        final String title = getContext().getResources().getString(StringIds.eos_ms_field_zones_required_title);
        mDialogMessage = getContext().getResources().getString(StringIds.eos_ms_field_zones_required);
        // The localized template receives zone_number, the total count of zones, not the required
        // count.
        mDialogMessage = String.format(mDialogMessage, zone_number);
        mCustomDialog = CustomErrorDialog
                .build(getContext())
                .setTitle(title)
                .setMessage(mDialogMessage)
                .create();
    }

    /**
     * Text is only taken when it is non-empty and zones exist; anything else stores the default
     * choice text. A JSON array such as ["A","B"] is split into its elements and stored with
     * forceSetValue. Any other input, whether parsed or not, is passed to the view as plain comma
     * text such as "A,B". Either way the stored value is the view's normalized text.
     */
    @Override
    public void setValue(String value) {
        boolean isPlainString = false;
        if (value != null && value.length() > 0 && zone_number > 0) {
            JsonElement jsonElement = null;
            try {
                jsonElement = new JsonParser().parse(value);

                if (jsonElement.isJsonArray()) {
                    // json string [A, B, C, D]
                    try {
                        JsonArray jsonArray = jsonElement.getAsJsonArray();
                        ArrayList<String> chunks = new ArrayList<>();
                        for (JsonElement e : jsonArray) {
                            chunks.add(e.getAsString());
                        }
                        getClientDialogView().setText(chunks, false);
                        super.forceSetValue(getClientDialogView().getText());
                    } catch (JsonSyntaxException ignored) {
                        // malformed array content is ignored
                    }

                } else {
                    isPlainString = true;
                }

            } catch (JsonSyntaxException e) {
                isPlainString = true;
            }

            if (isPlainString) {
                // plaintext string "A,B,C,D"
                getClientDialogView().setText(value);
                super.setValue(getClientDialogView().getText());
            }

        } else {
            super.setValue(getResources().getString(StringIds.eos_ms_choice_default_value));
        }
    }

    /**
     * Builds the fields with the settings currently held and no window. It registers this object,
     * so the field callbacks below arrive here.
     */
    @Override
    public ZoneCompoundView createDialogView() {
        ZoneCompoundView zoneCompoundView = new ZoneCompoundView(getContext());
        zoneCompoundView.inflateZoneFields(null, zone_number_required, zone_number, zone_min_length, zone_max_length, zone_content_type);
        zoneCompoundView.setOnZoneFieldsModifiedListener(this);
        return zoneCompoundView;
    }

    @Override
    public ZoneCompoundView getClientDialogView() {
        return (ZoneCompoundView) super.getClientDialogView();
    }

    @Override
    protected EosUiViewHolderListItem onCreateView(final LayoutInflater inflater, final BaseLayoutField model) {
        // The headline shows the default choice text and the value line shows the label, which
        // setLabel later replaces.
        final EosUiListItem itemView = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemIconImageStyle);
        final EosUiViewHolderListItem viewHolder = new EosUiViewHolderListItem(itemView);

        viewHolder.setValueText(model.getLabel());
        viewHolder.setHeadlineText(getContext().getResources().getString(StringIds.eos_ms_choice_default_value));

        viewHolder.setIconLeftDrawable(DrawableIds.eos_ui_ic_map_marked);

        return viewHolder;
    }

    /**
     * Internal class which is used to check if the field is visible.
     */
    private class VisibleIfZone extends VisibleIf {

        public VisibleIfZone(ViewType element) {
            super(element);
        }

        /**
         * Visibility depends only on the configured zone count, not on what was entered.
         */
        @Override
        public boolean isVisible() {
            return zone_number > 0;
        }
    }

    /**
     * Internal class which is used to check if all required zone fields are filled
     */
    private class ZoneValidator extends Validator {

        public ZoneValidator(ViewType affectedField, String errorMessage) {
            super(affectedField, errorMessage);
        }

        /**
         * Passes when the row is hidden or no minimum is set. Otherwise valid entries must reach
         * zone_number_required; for example, 1 valid entry against a requirement of 2 fails.
         */
        @Override
        public boolean onValidate(ViewType affectedField, boolean markFieldAsInvalid) {
            if (getViewHolder().getView().getVisibility() == View.GONE || zone_number_required == 0) {
                return true;
            }

            return getClientDialogView().getValidZoneFieldContent().size() >= zone_number_required;
        }
    }

}
