/*
 * Adapts a Play services API call to a TaskCompletionSource. run hands the client and the
 * completion source to the registered method's consumer, and failures become task exceptions.
 * onRegistered records the task in the holder's map with a cleanup listener. Feature requirements
 * and auto-resolve come straight from the ApiMethod.
 */
package app.core;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Map;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;

public final class ReadWriteCallback extends ApiCallBase {

    public final TaskCompletionSource taskCompletionSource;
    public final ApiMethod apiMethod;
    public final ApiExceptionMapper exceptionMapper;

    public ReadWriteCallback(int type, ApiMethod apiMethod, TaskCompletionSource taskCompletionSource, ApiExceptionMapper exceptionMapper) {
        super(type);
        this.taskCompletionSource = taskCompletionSource;
        this.apiMethod = apiMethod;
        this.exceptionMapper = exceptionMapper;
        // Type 2 calls may not use a method that auto-resolves missing features, so that pairing
        // is rejected here.
        if (type == 2 && apiMethod.autoResolveMissingFeatures) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void onFailure(Status status) {
        // Status failures pass through the mapper, so the task fails with an exception built from
        // the status.
        Exception exception = this.exceptionMapper.getException(status);
        this.taskCompletionSource.setException(exception);
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        this.taskCompletionSource.setException(runtimeException);
    }

    @Override
    public final void run(RequestContext requestContext) {
        try {
            TaskCompletionSource completionSource = this.taskCompletionSource;
            try {
                if (false) {
                    throw (DeadObjectException) null;
                }
                ApiMethod method = this.apiMethod;
                Api.Client client = requestContext.client;
                ((RegisterMethod) method).operation.consumer.accept(client, completionSource);
                return;
            } catch (DeadObjectException e) {
                throw e;
            } catch (RemoteException e) {
                // Other remote errors become a Status and go through onFailure.
                onFailure(StatusUtils.fromRemoteException(e));
                return;
            } catch (RuntimeException e) {
                completionSource.setException(e);
                return;
            }
        } catch (Throwable thrown) {
            // Any throwable that escapes the inner handlers, including the rethrown
            // DeadObjectException, leaves unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onRegistered(RegistrationHolder registrationHolder, boolean closing) {
        Map taskMap = registrationHolder.taskMap;
        Boolean closingValue = closing;
        TaskCompletionSource completionSource = this.taskCompletionSource;
        taskMap.put(completionSource, closingValue);
        // The listener lets RegistrationCleanup act on the holder once the task finishes.
        completionSource.task.addListener(new RegistrationCleanup(registrationHolder, completionSource));
    }

    @Override
    public final boolean shouldAutoResolveMissingFeatures(RequestContext requestContext) {
        return this.apiMethod.autoResolveMissingFeatures;
    }

    @Override
    public final Feature[] getRequiredFeatures(RequestContext requestContext) {
        return this.apiMethod.features;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
