/*
 * Provider that hands out a new OkHttpClient.Builder preset with 60-second connect, read and write
 * timeouts; get returns the builder itself, not a built client. One shared provider is reached
 * through getInstance.
 */
package app.core;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class HttpClientProvider3 implements Provider {

    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, which getInstance triggers.
         */
        public static final HttpClientProvider3 instance = new HttpClientProvider3();
    }

    public static HttpClientProvider3 getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public final Object get() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");

        builder.connectTimeout(60L, unit);

        builder.readTimeout(60L, unit);

        builder.writeTimeout(60L, unit);

        return builder;
    }
}
