package app.core;

public interface ObservableList<E> extends CoroutineScopeHolder, ObservableSource<E> {
}
