package app.core;

import kotlinx.coroutines.internal.ContextScope;

/**
 * Combines HttpMessageBase and ContextScope and re-declares getCoroutineContext.
 */
public interface CoroutineHost extends HttpMessageBase, ContextScope {
    RequestMethod getSettings();

    ParsedUrl getViewState();

    @Override
    ExecutionContext getCoroutineContext();

    PreferenceStore getStateFlow();
}
