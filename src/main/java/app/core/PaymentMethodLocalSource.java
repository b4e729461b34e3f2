package app.core;

public final class PaymentMethodLocalSource {
    public final DatabaseDao dao;
    public final java.util.Map<String, Object> mappers;
    public final kotlinx.serialization.json.Json json;

    public PaymentMethodLocalSource(DatabaseDao dao, java.util.Map<String, Object> mappers, kotlinx.serialization.json.Json json) {
        this.dao = dao;
        this.mappers = mappers;
        this.json = json;
    }
}
