package app.core

import androidx.room.Entity
import androidx.room.PrimaryKey
import de.rendavia.xixo.sdk.transportation.TravelClass
import java.time.Instant

/**
 * The stored tariff selection of one user (table tariff_selection).
 */
@Entity(tableName = "tariff_selection")
data class TariffSelectionRecord(
    @PrimaryKey
    @JvmField val userId: String,
    @JvmField val adults: Int,
    @JvmField val children: Int,
    @JvmField val bicycles: Int,
    @JvmField val travelClass: TravelClass,
    @JvmField val creationTime: Instant,
    @JvmField val tariffSelection: TariffSelection?,
)
