/*
 * Contract in the Kotlin suspend style: each call takes a Continuation typed with its result and
 * returns Object, which is either that result or a suspension marker.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NetworkService {

    Object dispatch(String endpoint, Continuation<? super Unit> continuation);

    Object execute(PasswordResetRequest passwordResetRequest, Continuation<? super Unit> continuation);

    /**
     * Query, request and submit declare Throwable, while dispatch and execute declare no checked
     * exceptions.
     */
    Object query(String endpoint, EmailChangeRequest body, Continuation<? super AuthResult> continuation) throws Throwable;

    Object request(String endpoint, PasswordChangeRequest body, Continuation<? super PasswordChangeResult> continuation) throws Throwable;

    Object submit(AccountCreateRequest accountCreateRequest, Continuation<? super AccountCustomerResponseContainer> continuation) throws Throwable;
}
