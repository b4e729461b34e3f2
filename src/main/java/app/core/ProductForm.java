/*
 * Drives a product form on top of the field handler base. It keeps the product's identifier and
 * matching name, returns the identifier as the root key, and adds both to every saved field set.
 * The second constructor also connects a subproduct choice view to the zones field and preselects
 * a zone before listeners are attached. Loading applies the subproducts entry on its own before
 * the other values. A summary gathers values from visible fields only. Both constructors clear the
 * fields as their last step.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public class ProductForm extends FieldHandler2 {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Read from the product info at construction. It is returned as the root field key and saved
     * under "identifier".
     */
    public final ActionResult identifier;

    public final String ticketMatchingName;

    /**
     * listeners may be null. Each element is cast to TicketView.Listener, so an element of any
     * other type fails at that cast.
     */
    public ProductForm(Context context, ArrayList screens, TitledItems productInfo, CopyOnWriteArraySet listeners) {
        super(context, null, screens);

        this.identifier = productInfo.getProvider();
        this.ticketMatchingName = productInfo.getTitle();

        if (listeners != null) {
            for (TicketView.Listener l : (CopyOnWriteArraySet<TicketView.Listener>) listeners) {
                this.addListener(l);
            }
        }

        this.clearFields();
    }

    public ProductForm(FragmentActivity scope, ArrayList fields, TitledItems productInfo, TicketView.Listener listener) {
        super(scope, fields, null);

        this.identifier = productInfo.getProvider();
        this.ticketMatchingName = productInfo.getTitle();

        // Looks for the first subproduct whose controller is a choice view, provided a "zones"
        // field exists. The loop breaks after wiring that one, so later matches are ignored.
        for (String key : getSubfields("subproducts").keySet()) {
            FormFieldController subproductView = getSubfields("subproducts").get(key).controller;
            if (subproductView instanceof SubProductChoiceView && getSubfields("fields").containsKey("zones")) {
                TicketView zonesView = getSubfields("fields").get("zones");
                SubProductChoiceView choiceView = (SubProductChoiceView) subproductView;
                // The zones field's controller must be a TicketView.Handler, or this cast throws.
                TicketView.Handler handler = (TicketView.Handler) zonesView.controller;
                Intrinsics.checkNotNullParameter(handler, "listener");
                choiceView.setListener(handler);
                // Preselect the first known zone by its identifier
                if (!choiceView.locked) {
                    kotlinx.coroutines.flow.MutableStateFlow zones = choiceView.getProductsState();
                    // A locked choice view, or an empty zone map, leaves nothing selected.
                    // Otherwise the first value in the map's iteration order supplies the
                    // identifier, passed to applyInput as a JSON object with one "identifier"
                    // member.
                    if (!((Map) zones.getValue()).keySet().isEmpty()) {
                        JsonObject selection = new JsonObject();
                        Gson gson = JsonSupport.gson;
                        Object zoneIdentifier = ((BaseProduct) CollectionsKt.first((Iterable) ((Map) zones.getValue()).values())).getProvider();
                        Intrinsics.checkNotNullExpressionValue(zoneIdentifier, "fromJson(...)");
                        selection.add("identifier", gson.toJsonTree((ActionResult) zoneIdentifier));
                        choiceView.applyInput(selection.toString());
                    }
                }
                break;
            }
        }

        // Each filter receives each index listener. With 2 filters and 3 listeners, accept runs 6
        // times.
        ArrayList indexListeners = this.getIndexListeners();
        for (ListenerHolder.Filter f : (ArrayList<ListenerHolder.Filter>) this.getFilters()) {
            for (ListenerHolder.IndexListener index : (ArrayList<ListenerHolder.IndexListener>) indexListeners) {
                f.accept(index);
            }
        }

        // A null listener is skipped, so only non-null ones are registered.
        if (listener != null) {
            addListener(listener);
        }

        this.clearFields();
    }

    @Override
    public final ActionResult getRootFieldKey() {
        return identifier;
    }

    @Override
    public final void saveFields(JsonObject values, boolean idxOnly, boolean force) {
        // Base fields are written first. identifier and ticket_matching_name are then added and
        // replace any base entries with the same names.
        super.saveFields(values, idxOnly, force);
        values.add("identifier", JsonSupport.gson.toJsonTree(identifier));
        values.add("ticket_matching_name", JsonSupport.gson.toJsonTree(ticketMatchingName));
    }

    @Override
    public final void fillFields(JsonObject values) {
        // Subproducts are filled first from a copy holding only that member, then the remaining
        // values with subproducts removed. The finally block puts the entry back even if filling
        // throws, though it then moves to the end of the object's member order. A non-object
        // subproducts value is logged, left in values and passed to the base in a single fill.
        JsonElement subproducts = values.get("subproducts");
        try {
            if (subproducts != null) {
                if (subproducts instanceof JsonObject) {
                    JsonObject copy = new JsonObject();
                    copy.add("subproducts", subproducts);
                    super.fillFields(copy);
                    values.remove("subproducts");
                } else {
                    Logger2.log("ProductFieldHandler", "expected json object but have " + subproducts);
                    subproducts = null;
                }
            }
            super.fillFields(values);
        } finally {
            if (subproducts != null) {
                values.add("subproducts", subproducts);
            }
        }
    }

    /**
     * Collects values from each visible field manager into one insertion-ordered map and wraps it
     * in a summary with an empty name. It then asks the product repository to look up the product
     * by identifier, with a callback holding that summary. The listener receives the summary right
     * after that call returns or fails. A failure is only logged.
     */
    public final void buildSummary(final FieldHandler2.Listener summaryListener) {
        final LinkedHashMap field = new LinkedHashMap<>();
        for (TicketView mgr : fieldManagers) {
            if (!mgr.isHidden()) {
                mgr.controller.collectValues(field);
            }
        }
        final ProductSummary summary = new ProductSummary("", field);
        try {
            new ProductRepositoryWrapperImpl(this.context).getProductByIdentifier(identifier, new CallbackAdapter(8, summary));
        }
        catch (Exception e) {
            Logger2.log("ProductFieldHandler", "buildSummaryResult: error resolving product name: " + e);
        }
        summaryListener.onSummary(summary);
    }

}
