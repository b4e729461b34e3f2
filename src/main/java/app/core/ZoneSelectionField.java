/*
 * Form field controller for choosing zones. Its count limits and zone filter come from a
 * ContentDto: the field's own content at construction, and then the zones item of each newly
 * selected product. onAction opens ZoneSelectionDialog with the current limits and the selected
 * list. Positive results arrive through subscribe and go to applyInput, which parses JSON or
 * comma-separated text into selectedZones and sets the shown value. writeState writes the trimmed
 * list as a JSON array, and ZoneCountValidator enforces the minimum count.
 */
package app.core;

import android.view.LayoutInflater;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * Form field controller for zone-based ticket selection.
 * Stores the selected zones and writes them as a JSON array.
 */
public class ZoneSelectionField extends FormFieldController implements Subscribable<List<String>>, TicketView.Handler {

    /**
     * Set from getNumber. subscribe compares the selection against it, and onProductSelected uses
     * it as the upper bound. ZoneRequiredRule is selectable only when it is above 0.
     */
    public int requiredZones = 0;
    /**
     * Set from getNumberRequired. At 0 the field is neither required nor count-checked by the
     * validator.
     */
    public int minZones = 0;
    /**
     * Set from the content type and handed to the dialog unchanged.
     */
    public String zoneFilter = "";
    /**
     * Set from the min length and handed to the dialog unchanged.
     */
    public int zoneMode = 0;
    /**
     * Defaults to 100 and is replaced by the max length when the content has one.
     */
    public int maxZones = 100;
    /**
     * The same list object is handed to ZoneSelectionDialog. applyInput clears and refills it in
     * place rather than replacing it.
     */
    public final ArrayList<String> selectedZones = new ArrayList<>();
    /**
     * Holds the zones-required alert once it has been shown. While it is non-null, subscribe shows
     * no further alert.
     */
    public androidx.appcompat.app.AlertDialog zoneDialog = null;
    /**
     * The last product taken by onProductSelected. Its provider is compared with the next
     * product's provider.
     */
    public BaseProduct currentValue2;

    /**
     * Registers under "location", applies the field's own content, then adds the zone-count
     * validator with its localized message.
     */
    public ZoneSelectionField(TicketView ticketView) {
        super(ticketView, "location");
        applyConfig(ticketView.field.parseContent());
        String string = getContext2().getString(R.string.eos_ms_validator_zone);
        this.validators.add(new ZoneCountValidator(this, string));
    }

    /**
     * A null content leaves every limit unchanged. Otherwise each non-null attribute overwrites
     * its field and absent ones keep their value, and updateVisibility runs after all of them.
     */
    public final void applyConfig(ContentDto content) {
        if (content == null) {
            return;
        }
        content.toString();
        int level = Logger2.level;
        if (content.getNumber() != null) {
            this.requiredZones = content.getNumber().intValue();
        }
        if (content.getNumberRequired() != null) {
            this.minZones = content.getNumberRequired().intValue();
        }
        if (content.getContentType() != null) {
            this.zoneFilter = content.getContentType();
        }
        if (content.getMinLength() != null) {
            this.zoneMode = content.getMinLength().intValue();
        }
        if (content.getMaxLength() != null) {
            this.maxZones = content.getMaxLength().intValue();
        }
        updateVisibility();
    }

    @Override
    public final void applyToView(InputFieldView fieldView, String text, int mode) {
        // In mode 1 an empty or null text is shown as the default choice text.
        if (mode == 1 && (text == null || text.isEmpty())) {
            super.applyToView(fieldView, getContext2().getString(R.string.eos_ms_choice_default_value), mode);
        } else {
            super.applyToView(fieldView, text, mode);
        }
    }

    @Override
    public final ListItemBase createDefaultCondition() {
        return new ZoneRequiredRule(this);
    }

    @Override
    public final FieldView createView(LayoutInflater layoutInflater, BaseLayoutField baseLayoutField) {
        EosUiListItem eosUiListItem = new EosUiListItem(getContext2(), null, eos.uptrade.ui_components.R.attr.eosUiListItemIconImageStyle);
        EosUiListItemAdapter eosUiListItemAdapter = new EosUiListItemAdapter(eosUiListItem);
        eosUiListItemAdapter.setSubtitle(baseLayoutField.getLabel());
        eosUiListItemAdapter.setHeadline(getContext2().getResources().getString(R.string.eos_ms_choice_default_value));
        eosUiListItemAdapter.setLeftIconRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_map_marked);
        return eosUiListItemAdapter;
    }

    @Override
    public final boolean isRequired() {
        // Both conditions must hold: with minZones at 0 the field is optional even when the base
        // rule marks it required.
        return super.isRequired() && this.minZones > 0;
    }

    @Override
    public final void onAction(InputFieldView fieldView) {
        // clearValue runs first, then the dialog opens with the current limits and the live
        // selection list.
        clearValue();
        new ZoneSelectionDialog(getContext2(), this, this.fieldManager.field.getLabel(), this.zoneFilter, this.minZones, this.requiredZones, this.zoneMode, this.maxZones, this.selectedZones).show();
    }

    @Override
    public final void writeState(JsonObject jsonObject, boolean validate, boolean submit) {
        // An empty selection writes nothing. The validate and submit flags do not change what is
        // written.
        JsonArray jsonArray = toJsonArray(this.selectedZones);
        if (!jsonArray.isEmpty()) {
            saveRequestBlock(jsonObject, jsonArray);
        }
    }

    /**
     * Trims each entry, so the list [" A ", "B"] becomes the JSON array ["A","B"].
     */
    public static JsonArray toJsonArray(List list) {
        JsonArray jsonArray = new JsonArray();
        for (String zone : (List<String>) list) {
            String trimmed = zone.trim();
            jsonArray.add(trimmed == null ? JsonNull.INSTANCE : new JsonPrimitive(trimmed));
        }
        return jsonArray;
    }

    @Override
    public final void applyInput(String str) {
        // Clearing first makes each call replace the selection. Null or empty input leaves it
        // empty and sets the value to an empty string.
        this.selectedZones.clear();
        if (str != null && !str.isEmpty()) {
            try {
                // A JSON array adds each element as a string, and a single primitive adds one
                // entry. Any other JSON value, such as an object, leaves the list empty. For
                // example, ["1","2"] gives the shown value "1, 2".
                JsonElement element = JsonParser.parseString(str);
                if (element instanceof JsonArray) {
                    Iterator<JsonElement> iterator = element.getAsJsonArray().iterator();
                    while (iterator.hasNext()) {
                        this.selectedZones.add(iterator.next().getAsString());
                    }
                } else if (element instanceof JsonPrimitive) {
                    this.selectedZones.add(element.getAsString());
                }
            } catch (JsonParseException ex) {
                // Not valid JSON: fall back to a comma-separated list
                for (String part : str.split(",")) {
                    // Only parts that InitialsUtil.isGraphicText accepts are kept, and they are
                    // stored trimmed.
                    if (InitialsUtil.isGraphicText(part)) {
                        this.selectedZones.add(part.trim());
                    }
                }
            }
        }
        setValueInternal(String.join(", ", this.selectedZones), true);
    }

    @Override
    public final void subscribe(Outcome<List<String>> outcome) {
        if (outcome instanceof Outcome.Positive) {
            applyInput(toJsonArray((List) ((Outcome.Positive) outcome).value).toString());
            if (this.selectedZones.size() < this.requiredZones && this.zoneDialog == null && !BackendRegistry.getCurrentBackend().hasZonesRequiredDialog()) {
                String string = getContext2().getString(R.string.eos_ms_field_zones_required, String.valueOf(this.requiredZones - this.selectedZones.size()));
                EosAlertDialogBuilder builder = ErrorDialogFactory.createMessageDialog(getContext2(), string);
                builder.setMessage(R.string.eos_ms_field_zones_required_title);
                builder.setOnDismissListener(new DialogDismissListener2(this));
                this.zoneDialog = builder.show();
            }
        }
    }

    @Override
    public final void onProductSelected(BaseProduct productLink) {
        // clearValue runs even when the early return below is taken.
        clearValue();
        BaseProduct previous = this.currentValue2;
        ContentDto content = null;
        Object logged = null;
        // A product from the same provider as the previous one returns here. In that case the
        // limits, the hint and currentValue2 are all left as they were.
        if (previous != null && previous.getProvider().equals(productLink.getProvider())) {
            int level = Logger2.level;
            // Looks up the calling class and method; the results are not used
            try {
                throw new Exception();
            } catch (Exception ex) {
                try {
                    logged = Class.forName(ex.getStackTrace()[5].getClassName());
                } catch (ClassNotFoundException ignored) {
                }
                Objects.toString(logged);
                try {
                    throw new Exception();
                } catch (Exception ex2) {
                    ex2.getStackTrace()[5].getMethodName();
                    int level2 = Logger2.level;
                    return;
                }
            }
        }
        Objects.toString(productLink.getProvider());
        int level = Logger2.level;
        BaseLayoutField findZonesItem = productLink.findZonesItem();
        // A product without a zones item passes null, so applyConfig keeps the current limits.
        applyConfig(findZonesItem != null ? findZonesItem.parseContent() : null);
        BaseLayoutField findZonesItem2 = productLink.findZonesItem();
        if (findZonesItem2 != null) {
            content = findZonesItem2.parseContent();
            logged = content;
        }
        // The hint is the content label when it is non-empty, otherwise the zones item's label,
        // and null when there is no zones item.
        String hint = content != null && content.getLabel() != null && content.getLabel().length() > 0
                ? content.getLabel()
                : findZonesItem2 != null ? findZonesItem2.getLabel() : null;
        this.view.setHint(hint);
        // Clears a selection whose size falls outside minZones to requiredZones. For example, with
        // a minimum of 1 and a bound of 2, three zones are cleared. With requiredZones at 0, any
        // non-empty selection is cleared.
        if (this.selectedZones.size() < this.minZones || this.selectedZones.size() > this.requiredZones) {
            applyInput("");
        }
        this.currentValue2 = productLink;
    }

    /**
     * Accepts the field when its view is GONE (visibility 8), when minZones is 0, or when at least
     * minZones zones are selected. For example, a minimum of 2 with one zone selected on a visible
     * view fails.
     */
    public class ZoneCountValidator extends Validator {
        public ZoneCountValidator(FormFieldController formFieldController, String str) {
            super(formFieldController, str);
        }

        @Override
        public final boolean validate(FormFieldController formFieldController, boolean strict) {
            return ZoneSelectionField.this.view.getView().getVisibility() == 8 || ZoneSelectionField.this.minZones == 0 || ZoneSelectionField.this.selectedZones.size() >= ZoneSelectionField.this.minZones;
        }
    }

    /**
     * Default condition for the field. It counts as selectable only when requiredZones is above 0.
     */
    public class ZoneRequiredRule extends ListItemBase {
        public ZoneRequiredRule(FormFieldController formFieldController) {
            super(formFieldController);
        }

        @Override
        public final boolean isSelectable() {
            return ZoneSelectionField.this.requiredZones > 0;
        }
    }
}
