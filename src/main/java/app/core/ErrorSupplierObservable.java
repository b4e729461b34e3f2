/*
 * Observable source that, on each subscription, asks the supplier for a Throwable and passes it,
 * together with the subscribing observer, to ObservableUtils.error.
 */
package app.core;

import io.reactivex.rxjava3.exceptions.Exceptions;

public final class ErrorSupplierObservable<T> extends ReactiveSource<T> {
    public final ErrorSupplier<? extends Throwable> errorSupplier;

    public ErrorSupplierObservable(ErrorSupplier<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    public final void subscribeActual(ResultObserver<? super T> observer) {
        Throwable t;
        try {
            Object obj = this.errorSupplier.get();
            if (obj == null) {
                throw OperatorUtils.createNullPointerException("Supplier returned a null Throwable.");
            }
            OperatorUtils.Sentinel sentinel = OperatorUtils.SENTINEL;
            t = (Throwable) obj;
        } catch (Throwable th) {
            t = th;
            Exceptions.throwIfFatal(t);
        }
        ObservableUtils.error(t, observer);
    }
}
