/*
 * Configuration block for a Ktor HttpClient. Invoked with the client's config, it makes
 * unsuccessful responses fail, builds the engine from the given OkHttpClient, and installs JSON
 * content negotiation using the given Json instance.
 */
package app.core;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;
import io.ktor.http.ContentType;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.Json;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

final class HttpClientConfigurator2 extends Lambda implements Function1 {
   public final OkHttpClient engineSpec;
   public final Json json;

   public HttpClientConfigurator2(OkHttpClient engineSpec, Json json) {
      super(1);
      this.engineSpec = engineSpec;
      this.json = json;
   }

   @Override
   public final Object invoke(Object o) {
      HttpClientConfig config = (HttpClientConfig)o;
      Intrinsics.checkNotNullParameter(config, "$this$HttpClient");
      // With expectSuccess on, Ktor throws for responses outside the 2xx range instead of
      // returning them.
      config.setExpectSuccess(true);
      config.engine(new EngineConfigurator(this.engineSpec));
      // Registers the supplied Json for the application/json content type, so bodies of that type
      // are encoded and decoded with it.
      config.install(ContentNegotiation.Plugin, negotiation -> { JsonSupportKt.json((ContentNegotiation.Config) negotiation, this.json, ContentType.Application.INSTANCE.getJson()); return Unit.INSTANCE; });
      return Unit.INSTANCE;
   }
}
