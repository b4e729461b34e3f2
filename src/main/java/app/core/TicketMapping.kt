/*
 * Turns stored passes into ticket models for display. loadTickets builds full models that include
 * tariff and comfort level, while collectTickets builds simple models whose title may come from a
 * matching product preset. Both skip a pass that has no check-in action or cart product, and
 * loadTickets also skips a pass whose product is unknown, so a result can be shorter than the pass
 * list. Each model is filled by fillTicket first and by fillCommonFields after it.
 */
package app.core

import android.content.Context
import java.util.Date

/**
 * Maps stored tickets to ticket models.
 */
class TicketMapping {

    companion object Mapper {
        suspend fun loadTickets(context: Context): List<TicketModel> {
            val ticketRepository = ServiceLocator.get(context).ticketRepository
            val tickets = ticketRepository.loadPasses()

            val result = ArrayList<TicketModel>(tickets.size)
            val productRepository = ServiceLocator.get(context).productRepository

            for (ticket in tickets) {
                val ticketFields = TicketModel()

                val checkInAction = ticket.findCheckInAction() ?: continue
                val cartProduct = checkInAction.cartProduct ?: continue
                // The base product supplies the layout fields that applyTariffFields matches
                // subproduct names against.
                val baseProduct = productRepository.getProductByIdentifier(cartProduct.productIdentifier) ?: continue

                ticketFields.title = baseProduct.title
                fillTicket(ticketFields, cartProduct, ticket)
                applyTariffFields(ticketFields, cartProduct, productRepository, baseProduct)
                fillCommonFields(ticketFields, ticket)

                result.add(ticketFields)
            }

            return result
        }

        suspend fun collectTickets(context: Context): List<SimpleTicketModel> {
            val ticketRepository = ServiceLocator.get(context).ticketRepository
            val tickets = ticketRepository.loadPasses()

            val result = ArrayList<SimpleTicketModel>(tickets.size)

            for (ticket in tickets) {
                val entry = SimpleTicketModel()

                val checkInAction = ticket.findCheckInAction() ?: continue
                val cartProduct = checkInAction.cartProduct ?: continue

                fillTicket(entry, cartProduct, ticket)

                // A fresh injected object is made for each pass, so the preset list is read again
                // for every ticket.
                val eventFragmentViewModel = InspectionEvent()
                ServiceLocator.get(context).inject(eventFragmentViewModel)

                val productPresets = eventFragmentViewModel.productPresetRepository.getAll()

                // Stays empty when no preset matches; the entry then keeps ticket.title.
                var title = ""
                for (productPreset in productPresets) {

                    if (productPreset.product.productIdentifier == cartProduct.productIdentifier) {
                        // a preset only matches if it has subproducts and all of them match
                        var same = false
                        val diffSubproducts = productPreset.product.subproducts ?: emptyMap()
                        val subproducts = cartProduct.subproducts
                        // Only the preset's subproducts are checked. With preset {a: X, b: Y}, a
                        // cart {a: X, b: Y, c: W} matches, but a cart {a: X, b: Z} stops at b with
                        // same false.
                        for (entries in diffSubproducts.entries) {
                            if (subproducts != null && subproducts.containsKey(entries.key)) {
                                // A PaymentException or IllegalStateException thrown while reading
                                // the cart subproduct counts as a mismatch.
                                try {
                                    val key = subproducts[entries.key]
                                    same = key?.productIdentifier == entries.value.productIdentifier
                                } catch (e: PaymentException) {
                                    same = false
                                } catch (e: IllegalStateException) {
                                    same = false
                                }

                            } else {
                                same = false
                            }

                            if (!same)
                                break
                        }


                        // found a matching one
                        if (same) {
                            // The first matching preset wins, and its identifier becomes the
                            // title.
                            title = productPreset.identifier
                            break
                        }
                    }
                }
                // This runs before the title override below because it sets the title from the
                // pass.
                fillCommonFields(entry, ticket)
                if (title.isNotEmpty())
                    entry.title = title

                result.add(entry)
            }

            return result
        }

        /**
         * Copies validity start, price, currency and zones and sets type to 1. It wraps the
         * departure, each via in order, and the destination as LocationInfo, and a null location
         * field leaves the model's value untouched.
         */
        private fun fillTicket(ticketFields: TicketFields, cartProduct: Product, ticket: Ticket3) {

            ticketFields.validFrom = Date(ticket.validityBeginMillis)
            ticketFields.price = ticket.price
            ticketFields.currency = ticket.currency
            ticketFields.zones = cartProduct.zones
            ticketFields.type = 1
            if (cartProduct.location != null) {
                ticketFields.departure = LocationInfo(cartProduct.location)
            }
            if (cartProduct.via != null) {
                val vias = ArrayList<LocationReader>()

                for (trip in cartProduct.via) {
                    vias.add(LocationInfo(trip))
                }

                ticketFields.vias = vias
            }

            if (cartProduct.destination != null) {
                ticketFields.destination = LocationInfo(cartProduct.destination)
            }
        }

        /**
         * Both model kinds use this. It sets the title, so any value meant to replace the pass
         * title must be set after this call.
         */
        private fun fillCommonFields(ticketFields: CommonTicketFields, ticket: Ticket3) {
            ticketFields.title = ticket.title
            ticketFields.purchaseId = ticket.purchaseId
            ticketFields.validUntil = Date(ticket.validityEndMillis)
            ticketFields.description = ticket.description
        }

        /**
         * For each cart subproduct, finds the base product's layout field with the same name and
         * stores the fetched subproduct's title by that field's role: role 'tariffLevel' or
         * 'tarifgruppe' sets the tariff level, and role comfortLevel sets the comfort level. Other
         * roles and subproducts with no matching field are ignored. For example, subproduct "zone"
         * mapped to product P, with field "zone" of role comfortLevel, gives comfortLevel =
         * P.title, or null if P is not found.
         */
        private suspend fun applyTariffFields(
            ticketFields: TicketModel,
            cartProduct: Product,
            productRepository: ProductRepository,
            baseProduct: BaseProduct
        ) {
            val subproducts = cartProduct.subproducts ?: emptyMap()
            for (entry in subproducts.entries) {
                val fetchedProduct = productRepository.getProductByIdentifier(entry.value.productIdentifier)
                var baseLayoutField: BaseLayoutField? = null
                // The loop has no break, so when names repeat, the last matching field wins.
                for (useCase in baseProduct.allItems) {
                    if (useCase.name == entry.key) {
                        baseLayoutField = useCase
                    }
                }

                if (baseLayoutField != null) {
                    if (baseLayoutField.role == "tariffLevel" || baseLayoutField.role == "tarifgruppe") {
                        ticketFields.tariffLevel = fetchedProduct?.title
                    } else if (baseLayoutField.role == "comfortLevel") {
                        ticketFields.comfortLevel = fetchedProduct?.title
                    }
                }
            }
        }
    }

}
