/*
 * Converts TravelPermissionDto to and from a JSON object with thirteen named keys, handing each
 * value to a field adapter obtained from the Moshi instance given at construction. fromJson
 * matches each key against a fixed options table and stores its value in a local nullable slot. It
 * builds the DTO only after the whole object is read, so key order in the input does not matter.
 * Every field except tariffSelection is required: an explicit null fails at once, and an absent
 * key fails after the object closes. toJson writes all thirteen keys in the table's order, using
 * the same field adapters.
 */
package de.rendavia.xixo.sdk.internal.travel.readiness.dto

import de.rendavia.xixo.sdk.internal.travel.tariff.TariffSelectionDto
import de.rendavia.xixo.sdk.transportation.TravelClass
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant
import java.time.LocalDate

/**
 * Keeps no mutable state after construction, so one instance serves both reading and writing.
 * Moshi must be able to supply adapters for String, LocalDate, Instant, TravelClass and
 * TariffSelectionDto, otherwise the lookups below fail while the adapter is being built.
 */
internal class TravelPermissionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TravelPermissionDto>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson depend on it (userId is 0, tariffSelection is 12). Inserting or reordering a name
     * therefore means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "userId",
            "firstName",
            "lastName",
            "dateOfBirth",
            "qrCode",
            "securityElement",
            "validFrom",
            "validUntil",
            "ticketId",
            "conductorInformation",
            "productDescription",
            "travelClass",
            "tariffSelection",
        )
    /**
     * This single String adapter serves every string field, not only userId: firstName, lastName,
     * qrCode, securityElement, ticketId, conductorInformation and productDescription all go
     * through it in both directions.
     */
    private val userIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")
    private val dateOfBirthAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(java.time.LocalDate::class.java, emptySet(), "dateOfBirth")
    /**
     * Shared by both validFrom and validUntil, although it is requested under the name validFrom.
     */
    private val instantAdapter: JsonAdapter<Instant> =
        moshi.adapter(java.time.Instant::class.java, emptySet(), "validFrom")
    private val travelClassAdapter: JsonAdapter<TravelClass> =
        moshi.adapter(de.rendavia.xixo.sdk.transportation.TravelClass::class.java, emptySet(), "travelClass")
    private val tariffSelectionAdapter: JsonAdapter<TariffSelectionDto> =
        moshi.adapter(
            de.rendavia.xixo.sdk.internal.travel.tariff.TariffSelectionDto::class.java,
            emptySet(),
            "tariffSelection",
        )

    /**
     * Returns a DTO in which every required field is set, or throws. For example, an object with
     * all twelve required keys but no tariffSelection key yields a DTO whose tariffSelection is
     * null.
     */
    override fun fromJson(reader: JsonReader): TravelPermissionDto {
        reader.beginObject()
        // Each slot stays null until its key is seen. A repeated key overwrites the earlier value,
        // so the last occurrence wins.
        var userId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: java.time.LocalDate? = null
        var qrCode: String? = null
        var securityElement: String? = null
        var validFrom: java.time.Instant? = null
        var validUntil: java.time.Instant? = null
        var ticketId: String? = null
        var conductorInformation: String? = null
        var productDescription: String? = null
        var travelClass: de.rendavia.xixo.sdk.transportation.TravelClass? = null
        var tariffSelection: de.rendavia.xixo.sdk.internal.travel.tariff.TariffSelectionDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name must be
                    // skipped before its value. Unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = userIdAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, with the reader's
                    // current path in the error, before the rest of the object is read.
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                }
                1 -> {
                    firstName = userIdAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                }
                2 -> {
                    lastName = userIdAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                }
                3 -> {
                    dateOfBirth = dateOfBirthAdapter.fromJson(reader)
                    if (dateOfBirth == null) {
                        throw Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
                    }
                }
                4 -> {
                    qrCode = userIdAdapter.fromJson(reader)
                    if (qrCode == null) {
                        throw Util.unexpectedNull("qrCode", "qrCode", reader)
                    }
                }
                5 -> {
                    securityElement = userIdAdapter.fromJson(reader)
                    if (securityElement == null) {
                        throw Util.unexpectedNull("securityElement", "securityElement", reader)
                    }
                }
                6 -> {
                    validFrom = instantAdapter.fromJson(reader)
                    if (validFrom == null) {
                        throw Util.unexpectedNull("validFrom", "validFrom", reader)
                    }
                }
                7 -> {
                    validUntil = instantAdapter.fromJson(reader)
                    if (validUntil == null) {
                        throw Util.unexpectedNull("validUntil", "validUntil", reader)
                    }
                }
                8 -> {
                    ticketId = userIdAdapter.fromJson(reader)
                    if (ticketId == null) {
                        throw Util.unexpectedNull("ticketId", "ticketId", reader)
                    }
                }
                9 -> {
                    conductorInformation = userIdAdapter.fromJson(reader)
                    if (conductorInformation == null) {
                        throw Util.unexpectedNull("conductorInformation", "conductorInformation", reader)
                    }
                }
                10 -> {
                    productDescription = userIdAdapter.fromJson(reader)
                    if (productDescription == null) {
                        throw Util.unexpectedNull("productDescription", "productDescription", reader)
                    }
                }
                11 -> {
                    travelClass = travelClassAdapter.fromJson(reader)
                    if (travelClass == null) {
                        throw Util.unexpectedNull("travelClass", "travelClass", reader)
                    }
                }
                12 -> {
                    // tariffSelection is the only optional field. A JSON null or an absent key
                    // leaves it null, and no check follows.
                    tariffSelection = tariffSelectionAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // These checks catch required keys that never appeared. They run after endObject, so every
        // key that is present has already filled its slot. An object lacking only ticketId, for
        // instance, passes the loop and fails at the ticketId check.
        if (userId == null) throw Util.missingProperty("userId", "userId", reader)
        if (firstName == null) throw Util.missingProperty("firstName", "firstName", reader)
        if (lastName == null) throw Util.missingProperty("lastName", "lastName", reader)
        if (dateOfBirth == null) throw Util.missingProperty("dateOfBirth", "dateOfBirth", reader)
        if (qrCode == null) throw Util.missingProperty("qrCode", "qrCode", reader)
        if (securityElement == null) throw Util.missingProperty("securityElement", "securityElement", reader)
        if (validFrom == null) throw Util.missingProperty("validFrom", "validFrom", reader)
        if (validUntil == null) throw Util.missingProperty("validUntil", "validUntil", reader)
        if (ticketId == null) throw Util.missingProperty("ticketId", "ticketId", reader)
        if (conductorInformation == null) throw Util.missingProperty("conductorInformation", "conductorInformation", reader)
        if (productDescription == null) throw Util.missingProperty("productDescription", "productDescription", reader)
        if (travelClass == null) throw Util.missingProperty("travelClass", "travelClass", reader)

        // Every required slot was proven non-null by the checks above, so only tariffSelection can
        // reach the constructor as null.
        return TravelPermissionDto(
            userId = userId,
            firstName = firstName,
            lastName = lastName,
            dateOfBirth = dateOfBirth!!,
            qrCode = qrCode,
            securityElement = securityElement,
            validFrom = validFrom!!,
            validUntil = validUntil!!,
            ticketId = ticketId,
            conductorInformation = conductorInformation,
            productDescription = productDescription,
            travelClass = travelClass,
            tariffSelection = tariffSelection,
        )
    }

    /**
     * Writes the keys in the same order as the options table. tariffSelection is always named, and
     * its possibly null value is passed to tariffSelectionAdapter.
     */
    override fun toJson(writer: JsonWriter, value_: TravelPermissionDto?) {
        // A null DTO is refused here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        userIdAdapter.toJson(writer, value_.userId)
        writer.name("firstName")
        userIdAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        userIdAdapter.toJson(writer, value_.lastName)
        writer.name("dateOfBirth")
        dateOfBirthAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("qrCode")
        userIdAdapter.toJson(writer, value_.qrCode)
        writer.name("securityElement")
        userIdAdapter.toJson(writer, value_.securityElement)
        writer.name("validFrom")
        instantAdapter.toJson(writer, value_.validFrom)
        writer.name("validUntil")
        instantAdapter.toJson(writer, value_.validUntil)
        writer.name("ticketId")
        userIdAdapter.toJson(writer, value_.ticketId)
        writer.name("conductorInformation")
        userIdAdapter.toJson(writer, value_.conductorInformation)
        writer.name("productDescription")
        userIdAdapter.toJson(writer, value_.productDescription)
        writer.name("travelClass")
        travelClassAdapter.toJson(writer, value_.travelClass)
        writer.name("tariffSelection")
        tariffSelectionAdapter.toJson(writer, value_.tariffSelection)
        writer.endObject()
    }

    /**
     * Gives a readable label when the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TravelPermissionDto)"
}
