/*
 * Declares remote data operations in Kotlin suspend form: each method takes a Continuation as its
 * last argument and returns Object, so a caller either gets the result at once or has it delivered
 * to the continuation later.
 */
package app.core;

import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface ApiService {
    Object fetchConfig(Continuation<? super PaymentInformationResponseDto> continuation);

    Object fetchItems(String str, Continuation<? super List<? extends PaymentItem3>> continuation);

    Object fetchProfile(String str, Continuation<? super PaymentMethodDto> continuation);

    Object saveProfile(String str, PaymentMethodDto profile, Continuation<? super Unit> continuation);

    Object submitOrder(String str, String str2, Map<String, String> arrayHashMap, Continuation continuation);

    Object updateItem(String str, String str2, Continuation<? super Unit> continuation);
}
