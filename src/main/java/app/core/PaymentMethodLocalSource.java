/*
 * Persists the payment manager's item list to the local database. Each item's properties are
 * serialized to a JSON string and flagged as default or not, and the whole list goes to the DAO in
 * one replaceAll call.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlinx.serialization.SerializersKt;

public final class PaymentMethodLocalSource {
    public final DatabaseDao dao;
    public final Map<String, Class<? extends PaymentItemValue>> classes;
    public final kotlinx.serialization.json.Json json;

    public PaymentMethodLocalSource(DatabaseDao dao, Map<String, Class<? extends PaymentItemValue>> classes, kotlinx.serialization.json.Json json) {
        this.dao = dao;
        this.classes = classes;
        this.json = json;
    }

    /**
     * Replaces the stored items with the given ones; the item with the default payment uid is
     * stored as the default.
     */
    public final void save(PaymentManagerData data) {
        List<PaymentItemEntity> entities = new ArrayList<>();
        for (PaymentItem2 item : data.paymentItems) {
            // The serializer is looked up from the runtime class of the properties, so each
            // concrete properties type must be serializable by the given Json.
            String properties = json.encodeToString(SerializersKt.serializer(item.properties.getClass()), item.properties);
            // An item without a uid is never the default, even when defaultPaymentUid is null too.
            boolean isDefault = item.uid != null && item.uid.equals(data.defaultPaymentUid);
            entities.add(new PaymentItemEntity(null, item.uid, item.method, properties, item.modifiedAt, isDefault));
        }
        dao.replaceAll(entities);
    }
}
