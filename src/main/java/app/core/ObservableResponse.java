/*
 * Turns a stream of Response values into a stream of ResponseWrapper values. Each response becomes
 * a wrapper with no error. An upstream error becomes one wrapper carrying it, followed by
 * onComplete, so subscribers see failures as items rather than as onError. ResponseObserver sits
 * between source and subscriber and forwards subscription and completion unchanged.
 */
package app.core;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class ObservableResponse<T> extends Observable<ResponseWrapper<T>> {
    public final Observable<Response<T>> source;

    public ObservableResponse(Observable<Response<T>> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer<? super ResponseWrapper<T>> observer) {
        ResponseObserver<T> requestObserver = new ResponseObserver<>(observer);
        source.subscribe(requestObserver);
    }

    public static final class ResponseObserver<R> implements Observer {
        public final Observer<? super ResponseWrapper<R>> downstream;

        public ResponseObserver(Observer<? super ResponseWrapper<R>> observer) {
            downstream = observer;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override
        public final void onNext(Object value) {
            Response<R> response = (Response<R>) value;
            // A null item is rejected by throwing from onNext instead of being wrapped.
            if (response == null) {
                throw new NullPointerException("response == null");
            }
            ResponseWrapper<R> wrapper = new ResponseWrapper<R>(response, null);
            downstream.onNext(wrapper);
        }

        @Override
        public final void onError(Throwable throwable) {
            Observer<? super ResponseWrapper<R>> observer = downstream;
            try {
                // A null error becomes a NullPointerException so that the catch below reports it
                // through onError.
                if (throwable == null) {
                    throw new NullPointerException("error == null");
                }
                ResponseWrapper<R> wrapper = new ResponseWrapper<R>(null, throwable);
                observer.onNext(wrapper);
            } catch (Throwable th) {
                // If delivering the wrapper fails, that failure goes to onError instead. If
                // onError itself throws, fatal errors are rethrown and others are combined and
                // sent to RxJavaPlugins.onError. onComplete is skipped in both cases.
                try {
                    observer.onError(th);
                } catch (Throwable innerThrowable) {
                    Exceptions.throwIfFatal(innerThrowable);
                    CompositeException composite = new CompositeException(th, innerThrowable);
                    RxJavaPlugins.onError(composite);
                }
                return;
            }
            observer.onComplete();
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }
    }
}
