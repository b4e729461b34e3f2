package app.core;

import java.io.FileInputStream;
import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ProtoSerializer4 implements StoreSerializer {
    public static final ProtoSerializer4 INSTANCE;

    static {
        INSTANCE = new ProtoSerializer4();
    }

    @Override
    public Object defaultValue() {
        // Returned when the store has no data yet.
        ClockSnapshot defaultInstance = ClockSnapshot.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(defaultInstance, "getDefaultInstance(...)");
        return defaultInstance;
    }

    @Override
    public Unit writeTo(Object object, DataStoreInternals.Output output) throws IOException {
        ((ClockSnapshot) object).writeTo(output);
        return Unit.INSTANCE;
    }

    @Override
    public Object readFrom(FileInputStream inputStream) throws LoadException2 {
        try {
            ClockSnapshot answer = ClockSnapshot.parseFrom(inputStream);
            return answer;
        }
        catch(InvalidProtocolException v) {
            // Parse failures are rethrown as LoadException2 so the store sees one read error type.
            // The original exception is kept as the cause.
            throw new LoadException2("Cannot read proto.", v);
        }

    }
}
