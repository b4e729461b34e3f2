package de.rendavia.mticket.buyticket.dashboard.topseller

import de.rendavia.mticket.buyticket.product.PersonalTopSellerWrapper
import de.rendavia.mticket.model.product.BasePersonalTopSeller
import de.rendavia.mticket.utils.CoDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Implementation of TopSellerRepository interface.
 *
 * This class is responsible for handling the data operations
 * related to the Top Seller feature.
 */
class TopSellerRepositoryImpl @Inject constructor(
    private val topSellerPeer: PersonalTopSellerWrapper,
    private val coDispatchers: CoDispatchers
) : TopSellerRepository {

    /**
     * Switches to the io dispatcher so the peer lookup never runs on the caller's thread; the
     * return type follows the peer's.
     */
    override suspend fun getPersonalTopSellerById(id: Long) = withContext(coDispatchers.io) {
        topSellerPeer.getPersonalTopSellerById(id)
    }

    /**
     * Loads and returns the top three personal best sellers from the data source.
     *
     * @return List of BasePersonalTopSeller representing the top three best sellers.
     */
    override suspend fun loadPersonalTopSellers(): List<BasePersonalTopSeller> {
        // Same dispatcher rule as above; the list comes straight from the peer and is neither
        // filtered nor sorted here.
        return withContext(coDispatchers.io) {
            topSellerPeer.personalTopSellersTopThree
        }
    }

}
