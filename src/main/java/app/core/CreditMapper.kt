package app.core

import de.rendavia.mticket.common.GsonUtils

object CreditMapper {
    // The identifier is stored as its JSON, the form ProductIdentifier.getSerializedJsonString writes.
    fun toEntities(credits: List<CreditDto>): ArrayList<CreditInfo> =
        credits.mapTo(ArrayList()) {
            CreditInfo(0, GsonUtils.getGson().toJson(it.identifier), it.name, it.description, it.credit)
        }
}
