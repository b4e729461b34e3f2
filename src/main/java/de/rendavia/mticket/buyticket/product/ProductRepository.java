/*
 * Declares product lookups in the form Kotlin suspend functions take from Java. Each method takes
 * a Continuation and returns Object, which is either the result itself or the coroutine-suspended
 * marker, in which case the result arrives later through the continuation.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface ProductRepository {
    Object getProductByIdentifier(ProductIdentifier identifier, Continuation<? super BaseProduct> continuation);

    Object getProductListByIdentifierList(List<? extends ProductIdentifier> productIdentifierList, Continuation<? super List<? extends BaseProduct>> continuation);
}
