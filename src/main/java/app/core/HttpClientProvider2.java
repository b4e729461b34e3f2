package app.core;

import javax.inject.Provider;
import kotlinx.serialization.json.Json;

/**
 * Provides the beout signal update converter (DetectorProbabilitiesConverter) over the SDK's Json.
 */
public final class HttpClientProvider2 implements dagger.internal.Factory<DetectorProbabilitiesConverter> {
    private final Provider<Json> jsonProvider;

    public HttpClientProvider2(Provider jsonProvider) {
        this.jsonProvider = jsonProvider;
    }

    @Override
    public DetectorProbabilitiesConverter get() {
        return new DetectorProbabilitiesConverter(jsonProvider.get());
    }
}
