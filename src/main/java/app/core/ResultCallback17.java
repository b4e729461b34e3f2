package app.core;

public interface ResultCallback17<T> {

    void onError(Throwable error);

    void onSubscribe(cf2 disposable);

    void onSuccess(T value);

}
