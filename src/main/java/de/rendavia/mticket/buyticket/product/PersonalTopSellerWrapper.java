/*
 * Read access to personal top sellers, looked up by id or fetched as the top-three list.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.model.product.BasePersonalTopSeller;

import java.util.List;

public interface PersonalTopSellerWrapper {

    BasePersonalTopSeller getPersonalTopSellerById(long personalTopSellerId);

    List<BasePersonalTopSeller> getPersonalTopSellersTopThree();
}
