package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Suspension state for loading the current user's tickets. It keeps the resumed result and the
 * label.
 */
@DebugMetadata(c = "de.rendavia.xixo.sdk.internal.travel.permission.persistence.TravelPermissionRepository", f = "TravelPermissionRepository.kt", l = 45, m = "getTravelPermissionsOfCurrentUser")
final class GetTravelPermissionsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserTicketLoader repository;

    public GetTravelPermissionsContinuation(UserTicketLoader repository, Continuation<? super GetTravelPermissionsContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so getTravelPermissions continues
        // with this object instead of starting over.
        label |= Integer.MIN_VALUE;
        return this.repository.getTravelPermissions(this);
    }
}
