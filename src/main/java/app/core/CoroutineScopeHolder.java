package app.core;

public interface CoroutineScopeHolder {
    CoroutineContext getCoroutineContext();
}
