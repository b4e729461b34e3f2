package de.rendavia.xixo.sdk.internal.travel.tariff

/**
 * One value of a tariff selection as the backend sends it; TariffSelectionValueDtoAdapter reads
 * and writes the bare JSON value (number, boolean, string or traveller array).
 */
internal sealed class TariffSelectionValueDto {
    data class IntValue(val value: Int) : TariffSelectionValueDto()

    data class BooleanValue(val value: Boolean) : TariffSelectionValueDto()

    data class StringValue(val value: String) : TariffSelectionValueDto()

    data class ListValue(val value: List<TariffSelectionTravellerDto>) : TariffSelectionValueDto()
}
