package app.core;

import java.io.FileInputStream;
import java.io.IOException;

public final class ProtoSerializer2 implements mf8 {
    @Override
    public final Object a() {
        PedometerStateProto defaultInstance = PedometerStateProto.getDefaultInstance();
        vi4.e(defaultInstance, "getDefaultInstance(...)");
        return defaultInstance;
    }

    @Override
    public final Object b(FileInputStream fileInputStream) throws mq1 {
        try {
            return PedometerStateProto.parseFrom(fileInputStream);
        } catch (hj4 e) {
            throw new mq1("Cannot read proto.", e);
        }
    }

    @Override
    public final rba c(Object obj, dm8.b bVar) throws IOException {
        ((PedometerStateProto) obj).l(bVar);
        return rba.a;
    }
}
