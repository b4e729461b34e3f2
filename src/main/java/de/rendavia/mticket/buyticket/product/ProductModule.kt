/*
 * Dagger module that wires the product layer. Three interfaces are mapped to their
 * implementations, and ProductPeer is built from the DatabaseProvider for ProductPeerWrapperImpl
 * to use.
 */
package de.rendavia.mticket.buyticket.product

import dagger.Binds
import dagger.Module
import dagger.Provides
import de.rendavia.mticket.database.DatabaseProvider
import de.rendavia.mticket.peer.product.ProductPeer

@Module
interface ProductModule {

    @Binds
    fun productRepository(productRepositoryImpl: ProductRepositoryImpl): ProductRepository

    @Binds
    fun productPeerWrapper(productPeerWrapperImpl: ProductPeerWrapperImpl): ProductPeerWrapper

    @Binds
    fun personalTopSellerWrapper(personalTopSellerWrapperImpl: PersonalTopSellerWrapperImpl): PersonalTopSellerWrapper

    companion object {

        @Provides
        fun provideProductPeer(databaseProvider: DatabaseProvider): ProductPeer {
            return ProductPeer(databaseProvider)
        }
    }
}
