/*
 * Serializes a TicketTexts into a JSON object with fixed keys and records its runtime class name
 * under class. Each key takes the value of the getter called in its own line, whatever that getter
 * is named. For example, productOwnerIdentifier takes getValidFrom and comfortLevelIdentifier
 * takes getTitle. Locations become JSON trees through the outer adapter's gson, so their format
 * follows that Gson setup.
 */
package app.core;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import com.google.gson.JsonArray;

public class ProductDataJsonSerializer implements JsonValueSerializer<TicketTexts> {
    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonTreeAdapter.DeserializationContext deserializationContext) {
        TicketTexts ticketTexts = (TicketTexts) src;
        TConnectClient json = new TConnectClient();
        // The runtime class name is written, so a subclass is recorded under its own name.
        json.addString("class", ticketTexts.getClass().getName());
        json.addNumber(ticketTexts.getQuantity(), "quantity");
        json.addString("productOwnerIdentifier", ticketTexts.getValidFrom());
        json.addString("productIdentifier", ticketTexts.getSubtitle());
        Date validityBegin = ticketTexts.getValidityBegin();
        // A missing validity start is written as -1, not left out; otherwise the value is
        // milliseconds since the epoch.
        json.addNumber(validityBegin == null ? -1L : validityBegin.getTime(), "validityBegin");
        json.addNumber(ticketTexts.getPriceAmount(), "price");
        json.addString("currency", ticketTexts.getCurrency());
        json.addString("tariffLevelIdentifier", ticketTexts.getPrice());
        json.addString("comfortLevelIdentifier", ticketTexts.getTitle());
        json.addString("customerTypeIdentifier", ticketTexts.getValidUntil());
        // The codes are written as an array of strings.
        JsonArray array = new JsonArray();
        List<String> codes = ticketTexts.getCodes();
        // Null codes give an empty array, so the codes key is always written.
        if (codes != null) {
            for (String str : codes) {
                array.add(new JsonStringValue(str));
            }
        }
        json.addElement(array, "codes");
        ProductLocation startLocation = ticketTexts.getStartLocation();
        json.addElement(deserializationContext.this$0.gson.toJsonTree(startLocation), "startLocation");
        List<ProductLocation> viaLocations = ticketTexts.getViaLocations();
        JsonTreeAdapter adapter = deserializationContext.this$0;
        // The list of via locations goes under the singular key viaLocation.
        json.addElement(adapter.gson.toJsonTree(viaLocations), "viaLocation");
        ProductLocation destLocation = ticketTexts.getDestLocation();
        json.addElement(adapter.gson.toJsonTree(destLocation), "destLocation");
        return json;
    }
}
