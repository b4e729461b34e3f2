/*
 * Customer operations in continuation-passing form: create, update, billing-address update and
 * lookup. Each takes a Kotlin Continuation that receives its result, and each returns Object.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CustomerV2Api {
    Object createCustomer(CustomerDto customer, Continuation<? super Unit> continuation);

    Object updateBillingAddress(String str, CustomerBillingAddressDto customerBillingAddressDto, Continuation<? super Unit> continuation) throws Throwable;

    Object updateCustomer(String str, CustomerDto customer, Continuation<? super LookupResult> continuation);

    Object getCustomer(String str, Continuation<? super CustomerLookupResult> continuation);
}
