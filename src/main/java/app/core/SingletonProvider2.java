/*
 * Provider whose get() builds a new Json instance from the default one with JsonConfigInit
 * applied. The single provider object is created lazily, when Holder is first used.
 */
package app.core;

import javax.inject.Provider;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class SingletonProvider2 implements Provider {

    public static SingletonProvider2 getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        return JsonKt.Json(Json.Default, JsonConfigInit.INSTANCE);
    }

    public static final class Holder {
        public static final SingletonProvider2 INSTANCE;

        static {
            INSTANCE = new SingletonProvider2();
        }
    }
}
