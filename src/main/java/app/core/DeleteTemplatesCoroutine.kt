/*
 * Collects each template's purchaseId into a new ArrayList and passes that list to
 * ticketRepository.updateAll.
 */
package app.core

internal suspend fun TicketRepositoryWrapperImpl.deleteTemplates(templates: List<Ticket3>) {
        ticketRepository.updateAll(ArrayList(templates.map { it.purchaseId }))
    }
