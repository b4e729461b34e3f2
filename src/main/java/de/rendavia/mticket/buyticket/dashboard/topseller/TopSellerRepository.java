/*
 * Declares two suspending top-seller lookups, one by id and one for the whole list; each takes a
 * Continuation that receives the result.
 */
package de.rendavia.mticket.buyticket.dashboard.topseller;

import de.rendavia.mticket.model.product.BasePersonalTopSeller;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface TopSellerRepository {
    Object getPersonalTopSellerById(long id, Continuation<? super BasePersonalTopSeller> continuation);

    Object loadPersonalTopSellers(Continuation<? super List<? extends BasePersonalTopSeller>> continuation);
}
