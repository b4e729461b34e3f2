/*
 * Room entity for the product table, one row per product, holding ticket names and descriptions,
 * the sale window, purchase and security flags and price data.
 */
package app.core

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only the key gets an explicit column name; the other columns take their property names, nullable
 * properties become nullable columns, and Room stores the Booleans as integers.
 */
@Entity(tableName = "product")
data class BaseProductEntity(
    @PrimaryKey
    @ColumnInfo(name = "product_identifier")
    val productIdentifier: String,
    val ticketName: String,
    val ticketMatchingName: String,
    val ticketDescription: String,
    val ticketDescriptionHtml: String?,
    val saleDateFrom: Long?,
    val saleDateTo: Long?,
    val anonymous: Boolean,
    val unsaleable: Boolean,
    val instantValidityHint: String?,
    val divergentPriceHint: String?,
    val purchasableViaTimetable: Boolean,
    val externalId: String?,
    val storableAsFavorite: Boolean,
    val processChangeRelation: String?,
    val needsAuthentication: Boolean,
    val semesterType: Int,
    val startingPrice: String?,
    val currency: String,
    val blocks: String,
    val nextAction: String,
    val ticketSecurityEnabled: Boolean,
    val ticketSecurityFallback: Boolean,
)
