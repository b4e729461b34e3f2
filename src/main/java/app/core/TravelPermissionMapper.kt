package app.core

/**
 * Turns a stored travel permission row into the travel permission the SDK works with; the row's
 * id and user id are left behind.
 */
object TravelPermissionMapper {
    fun map(entity: TravelPermissionEntity): TravelPermission =
        TravelPermission(
            entity.firstName,
            entity.lastName,
            entity.dateOfBirth,
            entity.qrCode,
            entity.securityElement,
            entity.validFrom,
            entity.validUntil,
            entity.ticketId,
            entity.conductorInformation,
            entity.productDescription,
            entity.travelClass,
            entity.tariffSelection,
            entity.tsTicketTemplate,
        )
}
