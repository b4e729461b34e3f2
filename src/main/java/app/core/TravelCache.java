/*
 * Builds and caches the Retrofit instances that create API service proxies. getService uses a
 * default client without the auth pieces, while getScopedService and buildRetrofit use a main
 * client that adds AuthInterceptor and a TokenAuthenticator built from the given token source. A
 * Retrofit is rebuilt whenever the requested base URL differs from the cached one. Each
 * OkHttpClient, however, is built once and then reused for every later base URL and token source.
 * Both Retrofit paths run under this object's lock.
 */
package app.core;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class TravelCache implements ServiceProvider3 {

    public final UserAgentInterceptor settings;
    public final DeviceIdInterceptor httpConfig;
    public final Converter.Factory converterFactory;
    public final SdkConfiguration environment;
    public final EventLogger sessionCookies;
    /**
     * Created from sessionCookies in the constructor and added as a network interceptor to both
     * clients, so the two clients share one instance.
     */
    public final ErrorLoggingInterceptor callAdapterFactory;

    /**
     * The last Retrofit built for each path, tied to the base URL it was built with.
     */
    public Retrofit defaultRetrofit;
    public Retrofit mainRetrofit;
    /**
     * Created lazily on first use and never rebuilt afterwards.
     */
    public OkHttpClient defaultClient;
    public OkHttpClient mainClient;

    public TravelCache(UserAgentInterceptor settings, DeviceIdInterceptor httpConfig,
                       Converter.Factory converterFactory,
                       SdkConfiguration environment, EventLogger sessionCookies) {
        this.settings = settings;
        this.httpConfig = httpConfig;
        this.converterFactory = converterFactory;
        this.environment = environment;
        this.sessionCookies = sessionCookies;
        this.callAdapterFactory = new ErrorLoggingInterceptor(sessionCookies);
    }

    @Override
    public final <S> S getService(Class<S> cls, String str) {
        Retrofit restClient;
        synchronized (this) {
            Retrofit current = this.defaultRetrofit;
            // Rebuilds only on first use or a base URL change: alternating two URLs rebuilds on
            // every call, while repeating one URL reuses the instance. The string must equal the
            // URL's canonical form to count as unchanged, and Retrofit requires it to end in "/".
            if (current == null || !current.baseUrl().toString().equals(str)) {
                Retrofit.Builder builder = new Retrofit.Builder();
                OkHttpClient build = this.buildDefaultClient();
                Objects.requireNonNull(build, "client == null");
                builder.client(build);
                builder.baseUrl(str);
                Converter.Factory factory = this.converterFactory;
                List<Converter.Factory> list = builder.converterFactories();
                Objects.requireNonNull(factory, "factory == null");
                list.add(factory);
                CallAdapter.Factory adapterFactory = RxJava3CallAdapterFactory.create();
                builder.callAdapterFactories().add(adapterFactory);
                this.defaultRetrofit = builder.build();
            }
            // Captured under the lock, so the proxy is created outside the lock from a fully built
            // instance.
            restClient = this.defaultRetrofit;
        }
        return restClient.create(cls);
    }

    @Override
    public final synchronized <S> S getScopedService(Class<S> cls, DataSource5 tokenSource, String str) {
        return this.buildRetrofit(tokenSource, str).create(cls);
    }

    public final synchronized Retrofit buildRetrofit(DataSource5 tokenSource, String str) {
        Retrofit current = this.mainRetrofit;
        // The token source reaches the client only on the first build. Later calls with a
        // different token source still get the first client, even when the Retrofit is rebuilt for
        // a new URL.
        if (current == null || !current.baseUrl().toString().equals(str)) {
            Retrofit.Builder builder = new Retrofit.Builder();
            OkHttpClient build = this.buildMainClient(tokenSource, this.sessionCookies);
            Objects.requireNonNull(build, "client == null");
            builder.client(build);
            builder.baseUrl(str);
            Converter.Factory factory = this.converterFactory;
            List<Converter.Factory> list = builder.converterFactories();
            Objects.requireNonNull(factory, "factory == null");
            list.add(factory);
            CallAdapter.Factory adapterFactory = RxJava3CallAdapterFactory.create();
            builder.callAdapterFactories().add(adapterFactory);
            this.mainRetrofit = builder.build();
        }
        return this.mainRetrofit;
    }

    public final OkHttpClient buildDefaultClient() {
        if (this.defaultClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Fails with NullPointerException if environment is null; the log level is NONE either
            // way, so the logging interceptor writes nothing.
            this.environment.getClass();
            logging.level(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Read timeout is 30 seconds here and 60 seconds on the main client.
            builder.readTimeout(30L, TimeUnit.SECONDS);
            // OkHttp runs application interceptors in the order added (settings, httpConfig, then
            // the environment's interceptors) and network interceptors in their own order, with
            // logging last.
            builder.addNetworkInterceptor(this.callAdapterFactory);
            builder.addInterceptor(this.settings);
            builder.addInterceptor(this.httpConfig);
            for (Converter2 converter2 : this.environment.interceptors) {
                builder.addInterceptor(converter2);
            }
            builder.addNetworkInterceptor(logging);
            this.defaultClient = new OkHttpClient(builder);
        }
        return this.defaultClient;
    }

    public final OkHttpClient buildMainClient(DataSource5 tokenSource, EventLogger syncCallback) {
        if (this.mainClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            this.environment.getClass();
            logging.level(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(60L, TimeUnit.SECONDS);
            // On the main client AuthInterceptor is the first network interceptor, so it runs
            // before callAdapterFactory and logging.
            builder.addNetworkInterceptor(new AuthInterceptor(tokenSource));
            builder.addNetworkInterceptor(this.callAdapterFactory);
            builder.addInterceptor(this.settings);
            builder.addInterceptor(this.httpConfig);
            for (Converter2 converter2 : this.environment.interceptors) {
                builder.addInterceptor(converter2);
            }
            // OkHttp calls the authenticator when a response demands authentication, which lets
            // the request be retried with fresh credentials from the same token source.
            TokenAuthenticator tokenAuthenticator = new TokenAuthenticator(tokenSource, syncCallback);
            builder.authenticator(tokenAuthenticator);
            builder.addNetworkInterceptor(logging);
            this.mainClient = new OkHttpClient(builder);
        }
        return this.mainClient;
    }
}
