/*
 * Combines an HTTP message with a coroutine scope and adds getters for an HttpMethod, a Url and a
 * PreferenceStore. The coroutine context is redeclared from CoroutineScope.
 */
package app.core;

import io.ktor.http.HttpMessage;
import io.ktor.http.HttpMethod;
import io.ktor.http.Url;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface CoroutineHost extends HttpMessage, CoroutineScope {
    HttpMethod getSettings();

    Url getViewState();

    @Override
    CoroutineContext getCoroutineContext();

    PreferenceStore getStateFlow();
}
