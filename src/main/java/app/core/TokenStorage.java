/*
 * Stores auth tokens in SharedPreferences as JSON, keeps the current value in a volatile field,
 * and publishes every change to a shared flow. The constructor loads the saved value and emits it,
 * so subscribers always find a value waiting.
 */
package app.core;

import timber.log.Timber;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.serialization.json.Json;

@ClassRetained2
public final class TokenStorage implements TokenRepository {
    public final SharedPreferences preferences;
    public final Json json;
    public final MutableSharedFlow tokenFlow;
    public volatile AuthTokens token;

    public TokenStorage(SharedPreferences preferences, Json json) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(json, "json");
        this.preferences = preferences;
        this.json = json;
        // With replay 1, a new collector gets the latest state at once. DROP_OLDEST means tryEmit
        // never fails; an older value is dropped to make room.
        this.tokenFlow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        AuthTokens decodeFromString = null;
        String string = preferences.getString("He3chood9uhoh1ne3pee", null);
        if (string != null) {
            // Stored JSON that cannot be decoded is logged and treated as no tokens. Both catch
            // blocks do the same thing.
            try {
                decodeFromString = json.decodeFromString(AuthTokens.Companion.serializer(), string);
            } catch (TariffArgumentException e) {
                Timber.Forest.d(e, "invalid tokens--clearing");
            } catch (Exception e2) {
                Timber.Forest.d(e2, "invalid tokens--clearing");
            }
        }
        this.token = decodeFromString;
        MutableSharedFlow contactSaveFlow = this.tokenFlow;
        AuthTokens authTokens = this.token;
        Resource resource;
        // Having no tokens is published as loading(null), not as an error. Tokens that are present
        // are published as Success.
        if (authTokens != null) {
            resource = new Resource.Success<>(authTokens);
        } else {
            resource = Resource.loading(null);
        }
        contactSaveFlow.tryEmit(resource);
    }

    @Override
    public final AuthTokens getTokens() {
        return this.token;
    }

    @Override
    public final MutableSharedFlow getTokenFlow() {
        return this.tokenFlow;
    }

    @Override
    public final void setTokens(AuthTokens authTokens) {
        // A null value removes the stored entry, and a non-null one is written as JSON. apply
        // saves to disk asynchronously.
        if (authTokens == null) {
            this.preferences.edit().remove("He3chood9uhoh1ne3pee").apply();
        } else {
            this.preferences.edit().putString("He3chood9uhoh1ne3pee", this.json.encodeToString(AuthTokens.Companion.serializer(), authTokens)).apply();
        }
        // The field is updated before the emit, so a collector that calls getTokens sees the new
        // value.
        this.token = authTokens;
        Resource resource;
        if (authTokens != null) {
            resource = new Resource.Success<>(authTokens);
        } else {
            resource = Resource.loading(null);
        }
        this.tokenFlow.tryEmit(resource);
    }

    static {
        new StaticInitHolder();
    }

    public static final class StaticInitHolder {
    }
}
