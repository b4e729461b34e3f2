/*
 * Runs a subclass's remote call and routes its outcome into a TaskCompletionSource. Failures
 * become an ApiException built from a Status, and runtime errors are set as they are. A dead
 * connection is both reported and rethrown to the caller of run.
 */
package app.core;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;

public abstract class TaskApiCall extends ApiCall {

    public final TaskCompletionSource completionSource;

    public TaskApiCall(int type, TaskCompletionSource completionSource) {
        super(type);
        this.completionSource = completionSource;
    }

    @Override
    public final void reportFailure(Status status) {
        ApiException exception = new ApiException(status);
        this.completionSource.trySetException(exception);
    }

    @Override
    public final void reportException(RuntimeException runtimeException) {
        this.completionSource.trySetException(runtimeException);
    }

    @Override
    public final void run(ClientConnection connection) throws DeadObjectException {
        try {
            execute(connection);
        } catch (DeadObjectException e) {
            reportFailure(StatusConverter.fromRemoteException(e));
            throw e;
        } catch (RemoteException e2) {
            reportFailure(StatusConverter.fromRemoteException(e2));
        } catch (RuntimeException e3) {
            // Runtime errors go to the completion source unwrapped, not as an ApiException.
            this.completionSource.trySetException(e3);
        }
    }

    public abstract void execute(ClientConnection connection) throws RemoteException;
}
