package app.core;

public final class BuilderFactory implements AuthorizationPresenterImpl.AuthorizationPresenter {
    @Override
    public final AuthorizationPresenterImpl create(androidx.lifecycle.q qVar, tp1 coroutineScope) {
        throw null;
    }
}
