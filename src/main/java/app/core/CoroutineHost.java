package app.core;

import kotlinx.coroutines.internal.ContextScope;
import io.ktor.http.HttpMethod;

/**
 * Combines HttpMessageBase and ContextScope and re-declares getCoroutineContext.
 */
public interface CoroutineHost extends HttpMessageBase, ContextScope {
    HttpMethod getSettings();

    ParsedUrl getViewState();

    @Override
    ExecutionContext getCoroutineContext();

    PreferenceStore getStateFlow();
}
