/*
 * Loads credit info as a suspending call seen from Java: the list arrives through the
 * continuation.
 */
package de.rendavia.mticket.buyticket.credit;

import de.rendavia.mticket.model.credit.CreditInfo;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface CreditRepository {
    Object loadCreditInfo(Continuation<? super List<? extends CreditInfo>> continuation);
}
